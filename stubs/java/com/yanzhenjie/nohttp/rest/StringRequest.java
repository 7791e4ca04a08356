// Stand-in for NoHttp's StringRequest (the library is not served): a request whose result is the
// reply's body as text (in the charset the reply names, else UTF-8).
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(ResponseBody body) throws IOException {
        return body.string();
    }
}
