/*
 * Runs a server reply through AsyncTask: doInBackground parses data into cls with fastjson, as a
 * list for HttpUtils.ARRAY_JSON and as one object for any other jsonType, then onPostExecute
 * passes json, code and the result to the Callback on the main thread.
 */
package com.welmedex.HyperactivityPatient.utils.http;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;

/**
 * 在后台把返回的data解析成对象（HttpUtils.OBJECT_JSON）或列表（HttpUtils.ARRAY_JSON），再在主线程回调onSucceed。
 * 解析失败时只记日志，不回调。
 */
public class ParseJsonTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = "ParseJsonTask";

    private final String json;
    private final String code;
    private final String data;
    private final Class<?> cls;
    private final int jsonType;
    private final Callback callback;
    /**
     * Written on the worker thread and read in onPostExecute. It separates a failed parse from a
     * parse that returns null without throwing, which is still delivered.
     */
    private boolean parsed;

    public ParseJsonTask(String json, String code, String data, Class<?> cls, int jsonType, Callback callback) {
        this.json = json;
        this.code = code;
        this.data = data;
        this.cls = cls;
        this.jsonType = jsonType;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            Object result = jsonType == HttpUtils.ARRAY_JSON ? JSON.parseArray(data, cls) : JSON.parseObject(data, cls);
            parsed = true;
            return result;
        } catch (RuntimeException e) {
            Log.e(TAG, "parse failed: " + data, e);
            return null;
        }
    }

    /**
     * The cast is unchecked because the raw Callback takes the result as Object, whatever T the
     * caller declared.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        // When the callback is null or parsing failed, nothing is called, so the caller hears
        // neither success nor failure.
        if (parsed && callback != null) {
            callback.onSucceed(json, code, result);
        }
    }
}
