// Stand-in for NoHttp's OnResponseListener (the library is not served). All four are called on the
// main thread: onStart, then onSucceed (a reply came, whatever its status) or onFailed (no reply),
// then onFinish.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
