package com.welmedex.HyperactivityPatient.model;

/**
 * The states a data request or list load can report.
 */
public enum Status {
    /**
     * 请求成功
     */
    SUCCESS,

    /**
     * 请求错误
     */
    ERROR,

    /**
     * 没有更多数据
     */
    NOMORE,

    /**
     * 空数据
     */
    EMPTY,

    /**
     * 网络断开
     */
    FAILED,

    /**
     * 加载
     */
    LOADING
}
