package com.welmedex.HyperactivityPatient.utils.http;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * The failure half of {@link Callback}. It is a separate, non-generic interface so that its
 * parameter keeps the type Response&lt;String&gt; even where Callback is used raw: callers
 * implement it both as onFailed(int, Response&lt;String&gt;) and as onFailed(int, Response).
 */
public interface FailedCallback {

    void onFailed(int what, Response<String> response);
}
