// Stand-in for NoHttp's entry point (the library is not served): builds queues and string requests
// over OkHttp. The system property "server" (scheme://host:port), when set, takes the place of every
// request's scheme, host and port.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NoHttp {

    private static OkHttpClient client;

    /** Builds the shared client; the stand-in keeps nothing of the context (it has no cache). */
    public static void initialize(Context context) {
        client();
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(client(), threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
