package com.welmedex.HyperactivityPatient.api;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * Extends RefreshInternal with two progress hooks, one while dragging down and one after release.
 * Both take the same four arguments.
 */
public interface RefreshHeader extends RefreshInternal {

    /**
     * 在下拉刷新的时候调用
     * @param percent 当前的进度
     * @param extendOffset 拖动的偏移
     * @param headerHeight 下拉刷新控件的高度
     * @param extendHeight 决定下拉距离的高度
     */
    void onPullingDown(float percent, int extendOffset, int headerHeight, int extendHeight);

    /**
     * 在释放手指最大下拉进度的时候调用
     * @param percent 当前的进度
     * @param extendOffset 拖动的偏移
     * @param headerHeight 下拉刷新控件的高度
     * @param extendHeight 决定下拉距离的高度
     */
    void onReleasing(float percent, int extendOffset, int headerHeight, int extendHeight);

}
