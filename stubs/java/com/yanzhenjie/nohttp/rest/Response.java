// Stand-in for NoHttp's Response (the library is not served): the parsed body, or the exception of
// a request that got no reply, and the reply's headers.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final T result;
    private final Exception exception;
    private final Headers headers;

    public Response(T result, Exception exception, Headers headers) {
        this.result = result;
        this.exception = exception;
        this.headers = headers;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Headers getHeaders() {
        return headers;
    }
}
