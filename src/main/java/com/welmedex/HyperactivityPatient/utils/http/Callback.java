package com.welmedex.HyperactivityPatient.utils.http;

/**
 * HttpUtils请求的回调
 *
 * @param <T> data解析成的类型；STRING_JSON时为data的原文
 */
public interface Callback<T> extends FailedCallback {

    void onStart(int what);

    /**
     * @param json 完整返回
     * @param code 返回的code
     * @param data 返回的data：原文，或按HttpUtils.setFastParseJsonType解析出的对象/列表
     */
    void onSucceed(String json, String code, T data);

    void onFinish(int what);
}
