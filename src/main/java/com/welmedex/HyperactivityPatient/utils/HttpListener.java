/*
 * Callback for HttpUtilsNoWait, which calls onStart, onSucceed and onFinish with the request's
 * what value but never onFailed.
 */
package com.welmedex.HyperactivityPatient.utils;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener {
    void onStart(int requestType);

    void onFailed(int what, String address, Object object, Exception e, int responseCode, long networkMillis);

    void onSucceed(int requestType, Response<String> response);

    void onFinish(int requestType);
}
