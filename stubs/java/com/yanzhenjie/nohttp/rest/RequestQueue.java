// Stand-in for NoHttp's RequestQueue (the library is not served): sends each request through OkHttp
// on a pool of background threads and calls the listener on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Runs each request on a fixed pool of daemon threads as soon as it is added, always over the
 * network, since no cache mode is read.
 */
public class RequestQueue {

    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(OkHttpClient client, int threadPoolSize) {
        this.client = client;
        // Daemon threads: an idle queue does not keep the process alive.
        this.executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-queue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                Response<T> response;
                try {
                    // Unlike NoHttp, the scheme, host and port come from the "server" system
                    // property whenever it is set and not empty.
                    okhttp3.Response reply = client.newCall(request.toOkHttp(System.getProperty("server"))).execute();
                    try {
                        ResponseBody body = reply.body();
                        T result = body != null ? request.parseResponse(body) : null;
                        response = new Response<>(result, null, new Headers(reply.code()));
                    } finally {
                        reply.close();
                    }
                } catch (Exception e) {
                    response = new Response<>(null, e, new Headers(0));
                }
                final Response<T> done = response;
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (done.getException() == null) {
                                listener.onSucceed(what, done);
                            } else {
                                listener.onFailed(what, done);
                            }
                        } finally {
                            listener.onFinish(what);
                        }
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
