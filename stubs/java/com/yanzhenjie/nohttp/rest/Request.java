// Stand-in for NoHttp's Request (the library is not served): what to send. GET params go into the
// query; POST params become a form, or a multipart body when there are file parts; a JSON body, when
// set, replaces the params. Cache settings are kept but not used: the stand-in has no cache.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private final List<String[]> headers = new ArrayList<>();
    private String jsonBody;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        param(key).add(value == null ? "" : value);
    }

    public void add(String key, Binary binary) {
        param(key).add(binary);
    }

    public void add(String key, List<Binary> binaries) {
        param(key).addAll(binaries);
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setCacheKey(String key) {
        this.cacheKey = key;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    /** The body is sent as is with the JSON content type, in place of the params. */
    public void setDefineRequestBodyForJson(String json) {
        this.jsonBody = json;
    }

    /** Turns the reply's body into the result handed to the listener. */
    protected abstract T parseResponse(ResponseBody body) throws IOException;

    private List<Object> param(String key) {
        List<Object> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        return values;
    }

    /**
     * The OkHttp request for this one. With server set (scheme://host:port), the URL's scheme, host
     * and port are replaced by it; path and query stay.
     */
    okhttp3.Request toOkHttp(String server) {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (server != null && server.length() > 0) {
            HttpUrl base = HttpUrl.get(server);
            httpUrl = httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (String[] header : headers) {
            builder.addHeader(header[0], header[1]);
        }
        if (method == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object value : e.getValue()) {
                    if (value instanceof String) {
                        urlBuilder.addQueryParameter(e.getKey(), (String) value);
                    }
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(httpUrl).method(method.name(), body()).build();
    }

    private RequestBody body() {
        if (jsonBody != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        }
        boolean multipart = false;
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                multipart |= value instanceof Binary;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object value : e.getValue()) {
                    form.add(e.getKey(), (String) value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<Object>> e : params.entrySet()) {
            for (Object value : e.getValue()) {
                if (value instanceof Binary) {
                    Binary binary = (Binary) value;
                    parts.addFormDataPart(e.getKey(), binary.getFileName(), new BinaryBody(binary));
                } else {
                    parts.addFormDataPart(e.getKey(), (String) value);
                }
            }
        }
        return parts.build();
    }

    private static class BinaryBody extends RequestBody {
        private final Binary binary;

        BinaryBody(Binary binary) {
            this.binary = binary;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(binary.getMimeType());
        }

        @Override
        public long contentLength() {
            return binary.getLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            binary.writeTo(sink.outputStream());
            sink.flush();
        }
    }
}
