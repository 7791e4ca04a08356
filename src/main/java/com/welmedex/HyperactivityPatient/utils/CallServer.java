/*
 * Lazily created singleton whose add method forwards a NoHttp request, its what code and its
 * listener to the request queue held by App.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.welmedex.HyperactivityPatient.http.App;

/**
 * 请求入口：把请求交给App的NoHttp请求队列
 */
public class CallServer {

    private static CallServer instance;

    /**
     * Synchronized, so two threads asking for the instance at the same moment still end up sharing
     * one object.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    private CallServer() {
    }

    public <T> void add(Context context, int what, Request<T> request, OnResponseListener<T> listener) {
        App.getRequestQueue().add(what, request, listener);
    }
}
