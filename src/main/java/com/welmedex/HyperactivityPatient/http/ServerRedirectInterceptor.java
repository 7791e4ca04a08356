package com.welmedex.HyperactivityPatient.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at another server: when the system property "server" is set
 * (e.g. http://127.0.0.1:8080), every request keeps its path and query and goes to that base.
 * Unset, the URLs in the code stand.
 */
public class ServerRedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = HttpUrl.parse(System.getProperty("server", ""));
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
