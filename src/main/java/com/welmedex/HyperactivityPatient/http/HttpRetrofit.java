/*
 * Eager singleton that builds one Retrofit instance on the first getRetrofit call. Its OkHttp
 * client runs logging, EncryptInterceptorNew and ServerRedirectInterceptor in that order.
 * PlainStringConverterFactory is asked before Gson, because Retrofit tries converter factories in
 * the order they were added.
 */
package com.welmedex.HyperactivityPatient.http;

import com.welmedex.HyperactivityPatient.api.BaseUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {
    private static HttpRetrofit instance = new HttpRetrofit();
    private Retrofit retrofit;

    public static HttpRetrofit getInstance() {
        return instance;
    }

    /**
     * Builds the client and Retrofit on the first call and returns the same object after that.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            create();
        }
        return retrofit;
    }

    private HttpRetrofit() {

    }

    private void create() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5000, TimeUnit.MINUTES);
        builder.readTimeout(5000, TimeUnit.MINUTES);
        builder.writeTimeout(5000, TimeUnit.MINUTES);
        OkHttpClient client = builder.build();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logging interceptor records the
        // request before EncryptInterceptorNew rewrites it.
        client = client.newBuilder()
            .addInterceptor(logging)
            .addInterceptor(new EncryptInterceptorNew())
            .addInterceptor(new ServerRedirectInterceptor())
            .build();

        retrofit = new Retrofit.Builder()
            .addConverterFactory(new PlainStringConverterFactory())
            .client(client)
            .baseUrl(BaseUrl.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    }
}
