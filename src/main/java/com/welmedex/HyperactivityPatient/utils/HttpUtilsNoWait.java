/*
 * Static helpers that send a RequestObject through the CallServer queue, choosing GET or POST from
 * its method text. request and executeUpload allow only one in-flight copy per RequestObject in
 * RequestPool, release it in onFinish, and forward start, success and finish to an HttpListener.
 * requestCanRepeat skips the pool and hands the response straight to the caller's listener.
 * request sends the parameters as given, while executeUpload DES-encrypts them with
 * HttpConstant.APPEngName and attaches a photo binary.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.model.RequestObject;

import java.lang.ref.WeakReference;

public class HttpUtilsNoWait {

    /**
     * @param requestObject
     * @param context
     * @param httpListener
     */
    public static void request(final RequestObject requestObject, Context context, final HttpListener httpListener) {
        final Context applicationContext = context.getApplicationContext();
        final RequestPool instance = RequestPool.getInstance();
        // A RequestObject already in the pool is ignored without any callback.
        if (!instance.isQuestExit(requestObject)) {
            instance.addRequest(requestObject);
            final Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject));
            // Parameters go out under params exactly as getRequestPara returns them, with no
            // encryption step here.
            request.add("params", requestObject.getRequestPara());
            Log.i("开始请求数据", "request: " + requestObject.getRequestPara());
            try {
                // context must be an AppCompatActivity; otherwise the cast throws, the catch
                // releases the pool entry, and nothing is sent or reported.
                AppCompatActivity activity = (AppCompatActivity) context;
                final WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<AppCompatActivity>(activity);
                CallServer.getRequestInstance().add(applicationContext, 0, request, new OnResponseListener<String>() {
                    boolean isfinish = false;

                    @Override
                    public void onStart(int what) {
                        if (httpListener != null) {
                            httpListener.onStart(what);
                        }
                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.v("json", "请求地址：" + requestObject + "\n " + "返回数据 json=" + response.get());
                        // Success is forwarded only while the activity is alive and not finishing;
                        // otherwise the response is only logged.
                        Activity activity = activityWeakReference.get();
                        if (activity != null && !activity.isFinishing()) {
                            if (httpListener != null) {
                                httpListener.onSucceed(what, response);
                            }
                            isfinish = true;
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        isfinish = true;
                        Log.i("xbc", "onFailed: "+response.getException());

                    }

                    @Override
                    public void onFinish(int what) {
                        isfinish = true;
                        if (httpListener != null) {
                            httpListener.onFinish(what);
                        }
                        // Releasing the pool entry after notifying the listener allows the same
                        // RequestObject to be sent again.
                        RequestPool.getInstance().removeRequest(requestObject);
                    }
                });

            } catch (Exception e) {
                RequestPool.getInstance().removeRequest(requestObject);
            }
        }
    }


    /**
     * 可重复请求
     *
     * @param requestObject
     * @param context
     * @param onResponseListener
     */
    public static void requestCanRepeat(RequestObject requestObject, Context context, final OnResponseListener<String> onResponseListener) {
        // There is no pool check: each call queues a new request, with the parameters under d and
        // every callback going to the caller's listener.
        Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject));
        request.add("d", requestObject.getRequestPara());
        CallServer.getRequestInstance().add(context, 0, request, onResponseListener);
    }

    public static RequestMethod getRequestMethod(RequestObject requestObject) {
        RequestMethod requestMethod = null;
        // Matching ignores case; any text other than get or post yields null, which is then passed
        // to NoHttp.createStringRequest.
        if (requestObject.getRequestMethod().equalsIgnoreCase("get")) {
            requestMethod = RequestMethod.GET;
        } else if (requestObject.getRequestMethod().equalsIgnoreCase("post")) {
            requestMethod = RequestMethod.POST;
        }
        return requestMethod;
    }

    /**
     * 不会重复请求
     *
     * @param requestObject
     * @param context
     * @param httpListener
     */
    public static void executeUpload(final RequestObject requestObject, Binary binary, Context context, final HttpListener httpListener) {
        // Unlike request, this uses the given context directly and does not check that an activity
        // is alive before forwarding success.
        RequestPool instance = RequestPool.getInstance();
        if (!instance.isQuestExit(requestObject)) {
            instance.addRequest(requestObject);
            Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject));
            try {
                // If encryption throws, the exception is printed and the request is sent without
                // its d field.
                request.add("d", SafeUtils.DESencrypt(requestObject.getRequestPara(), HttpConstant.APPEngName));
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.add("photo", binary);
            CallServer.getRequestInstance().add(context, 0, request, new OnResponseListener<String>() {

                @Override
                public void onStart(int what) {
                    if (httpListener != null) {
                        httpListener.onStart(what);
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    if (httpListener != null) {
                        httpListener.onSucceed(what, response);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                }

                @Override
                public void onFinish(int what) {
                    if (httpListener != null) {
                        httpListener.onFinish(what);
                    }
                    RequestPool.getInstance().removeRequest(requestObject);
                }

            });
        }
    }
}
