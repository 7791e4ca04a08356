// Stand-in for NoHttp's Headers (the library is not served): what the app reads of a reply's head.
package com.yanzhenjie.nohttp;

public class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The HTTP status code, or 0 when no reply came. */
    public int getResponseCode() {
        return responseCode;
    }
}
