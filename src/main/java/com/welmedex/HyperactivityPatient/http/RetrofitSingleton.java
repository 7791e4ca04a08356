/*
 * Builds one HsmService proxy on first use and holds it for the whole process. The proxy is made
 * through Retrofit over an OkHttp client with five-second timeouts, logging, EncryptInterceptor
 * and ServerRedirectInterceptor. Responses go first to DecryptConverterFactory, which accepts
 * every type, so the later factories never see response bodies.
 */
package com.welmedex.HyperactivityPatient.http;

import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.api.HsmService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitSingleton {

    private static final String TAG = RetrofitSingleton.class.getSimpleName();

    private OkHttpClient client;

    private Retrofit retrofit;

    private HsmService hsmService;

    /**
     * volatile makes the double-checked lock in getSingleton hand a fully built object to other
     * threads.
     */
    private static volatile RetrofitSingleton singleton;

    private RetrofitSingleton() {
        client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(new EncryptInterceptor())
            .addInterceptor(new ServerRedirectInterceptor())
            .build();
        retrofit = new Retrofit.Builder()
            .baseUrl(BaseUrl.BASE_URL)
            .addConverterFactory(new DecryptConverterFactory())
            .addConverterFactory(new FileConverterFactory())
            .addConverterFactory(new PlainStringConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .client(client)
            .build();

        // The service proxy is created once here and shared by every caller of get.
        hsmService = retrofit.create(HsmService.class);
    }

    /**
     * The outer check skips locking once the object exists. The inner check stops a second build
     * when two threads pass the first check together.
     */
    private static RetrofitSingleton getSingleton() {
        if (singleton == null) {
            synchronized (RetrofitSingleton.class) {
                if (singleton == null) {
                    singleton = new RetrofitSingleton();
                }
            }
        }
        return singleton;
    }

    public static HsmService get() {
        return getSingleton().getHsmService();
    }

    private HsmService getHsmService() {
        return hsmService;
    }

}
