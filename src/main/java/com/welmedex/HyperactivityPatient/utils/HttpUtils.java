/*
 * Sends POST requests through the app's shared NoHttp queue and adds the user's id, token, login
 * flag and a seconds timestamp to each call. Callers configure an instance with the setters and
 * then call request. request deduplicates through RequestPool, optionally compresses and attaches
 * files, and hands off to startHttp. startHttp picks the cache mode and registers a listener that
 * shows a time-limit view after 500 ms, checks the server's code field and passes results to the
 * Callback through handRequestResult.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.AwardToast;
import com.welmedex.HyperactivityPatient.model.AwardToastModel;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.utils.http.ParseJsonTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 网络请求工具类
 */

public class HttpUtils {

    /**
     * Values for jsonType: STRING_JSON hands the raw text to the callback, and the other two make
     * ParseJsonTask convert data into cls.
     */
    public static final int STRING_JSON = 0;
    public static final int OBJECT_JSON = 1;
    public static final int ARRAY_JSON = 2;
    private Context context;
    /**
     * true,重复请求相同的数据
     */
    private boolean isRepeatRequest = false;

    /**
     * 默认统一处理错误码
     */
    private boolean isHandleError = true;
    /**
     * 获取Json的方式 ，0：String,1：Object,2:Array
     */
    private int jsonType = STRING_JSON;
    /**
     * 加密请求
     */
    private boolean isNeedEncrypt = true;
    /**
     * true:上传文件
     */
    private boolean isUploadFile = false;
    private List<File> files;
    private String fileParams;
    private List<Binary> fileBinarys = new ArrayList<>();
    /**
     * Set only when the context passed in is an AppCompatActivity. onSucceed reaches the callback
     * only while that activity is alive, so a non-activity context never gets a success callback.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;
    private boolean isCacheData = false;
    /**
     * Selects the NoHttp CacheMode in startHttp: 1 default, 2 read cache on network failure, 3
     * skip cache and request network, 4 network only, 5 cache only; other values leave the
     * request's own mode.
     */
    private int CacheType = 1;
    private BaseActivity baseActivity;

    /**
     * 此类只会获取一个context对象，防止oom
     *
     * @param context
     */
    public HttpUtils(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        // Only the application context is held strongly; any activity is kept through a weak
        // reference so that a pending request does not keep it alive.
        this.context = context.getApplicationContext();
        if (context instanceof AppCompatActivity) {
            activityWeakReference = new WeakReference<AppCompatActivity>((AppCompatActivity) context);
        }
    }

    public void setRepeateRequest(boolean repeateRequest) {
        isRepeatRequest = repeateRequest;
    }


    /**
     * 注意：如果默认统一处理错误码，所传context对象可能会被销毁
     *
     * @param isHandleError 默认统一处理错误码
     */
    public void setHandleError(boolean isHandleError, Context context) {
        this.isHandleError = isHandleError;
        setContext(context);
    }

    /**
     * 设置获取Json的方式 ，0：String,1：Object,2:Array
     *
     * @param jsonType
     * @param cls      实体包名路径
     */
    public void setFastParseJsonType(int jsonType, Class<?> cls) {
        this.jsonType = jsonType;
        this.cls = cls;
    }

    /**
     * 设置是否需要加密
     *
     * @param needEncrypt
     */
    public void setNeedEncrypt(boolean needEncrypt) {
        isNeedEncrypt = needEncrypt;
    }

    /**
     * 设置是否有文件上传
     *
     * @param uploadFile
     */
    public void setUploadFile(boolean uploadFile) {
        isUploadFile = uploadFile;
    }

    public void setCacheType(int cacheType) {
        CacheType = cacheType;
    }

    private Class<?> cls;

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * 可以添加多样上传附件
     *
     * @param fileParams 某一项上传文件名称
     * @param files      某一项上传的文件集合
     */
    public void addFileList(String fileParams, List<File> files) {
        // Only one field name and one file list are kept, so a second call replaces the first.
        // files must be set before request when isUploadFile is true, because request iterates
        // over it.
        this.fileParams = fileParams;
        this.files = files;
    }

    /**
     * Shared by every request made through this instance: it is set on start, cleared on finish,
     * and checked 500 ms after start to decide whether to show the time-limit view.
     */
    private boolean isShowProgress = true;

    public void request(final String url, Map map, final Callback callback) {
        Log.i(SimpleClickListener.TAG, "request:开始 ");
        final RequestPool pool = RequestPool.getInstance();
        // The key is built from the caller's map before the fixed fields are added. Repeats of the
        // same url and parameters therefore collide even though their timestamps differ, and the
        // same key serves as the cache key in startHttp.
        final String requestPara = url + map.toString();
        boolean isCanRequest = true;
        // When repeats are not allowed, a call whose key is already in the pool is dropped
        // silently until onFinish or a compression error removes that key.
        if (!isRepeatRequest) {
            isCanRequest = !pool.isQuestExit(requestPara);
            if (isCanRequest) {
                pool.addRequest(requestPara);
            }
        }
        if (isCanRequest) {
            final Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            //添加固定参数
            UserData userData = App.getUserData();
            if (userData != null) {
                map.put("userid", userData.getUserid());
                map.put("utoken", userData.getUtoken());
                map.put("islogin", userData.getIslogin());
                map.put("timestamp", System.currentTimeMillis() / 1000 + "");

            } else {
                UserData data = new UserData(UserSPUtil.getString("user_id"), UserSPUtil.getString("utoken"), UserSPUtil.getString("rongkey"), UserSPUtil.getString("rongtoken"), UserSPUtil.getString("islogin"));
                App.setUserData(data);
                map.put("userid", data.getUserid());
                map.put("utoken", data.getUtoken());
                map.put("islogin", data.getIslogin());
                map.put("timestamp", System.currentTimeMillis() / 1000 + "");
            }

            // SafeUtils.rerankMap turns the whole map, including the fixed fields, into the single
            // params field, with isNeedEncrypt passed through.
            final String rerankMap = SafeUtils.rerankMap(map, isNeedEncrypt);
            request.add("params", rerankMap);
            Log.i("xbc", "request: " + url);
            if (isUploadFile) {
                Log.i("xbc", "isUploadFile:");
                final List<String> paths = new ArrayList<>();
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
                Log.i(SimpleClickListener.TAG, "paths: " + paths);
                // Reset so that attachments from an earlier call on this instance are not sent
                // again.
                fileBinarys = new ArrayList<>();
                String yasuo = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Club/download/";
                File file = new File(yasuo);
                file.mkdirs();
                // Luban compresses each file into the external Club/download folder, with
                // ignoreBy(500) as its size threshold for skipping compression. Each onSuccess
                // adds one FileBinary, and the request is sent only once that count equals the
                // number of paths.
                Luban.with(context)
                        .load(paths)
                        .ignoreBy(500)
                        .setTargetDir(yasuo)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Binary binary = new FileBinary(file);
                                fileBinarys.add(binary);
                                if (fileBinarys.size() == paths.size()) {
                                    request.add(fileParams, fileBinarys);
                                    startHttp(request, requestPara,url,rerankMap,pool,callback);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("xbc", "失败:" + e.getMessage() + "====" + e.getLocalizedMessage() + "=====" + e.toString());
                                // A failed compression releases the pool key and ends the callback
                                // with what 0; the request itself is never sent.
                                if (!isRepeatRequest) {
                                    pool.removeRequest(requestPara);
                                }
                                if (callback != null) {
                                    callback.onFinish(0);
                                }
                            }
                        }).launch();
            } else {
                Log.i("xbc", "noisUploadFile:");
                startHttp(request, requestPara,url,rerankMap,pool,callback);
            }
        }

    }

    private void startHttp(final Request<String> request, final String requestPara, final String url, final String rerankMap, final RequestPool pool, final Callback callback) {
        request.setCacheKey(requestPara);
        Log.i("xbc", "startHttp: "+url);
        switch (CacheType) {
            case 1:
                request.setCacheMode(CacheMode.DEFAULT);
                break;
            case 2:
                request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
                break;
            case 3:
                request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
                break;
            case 4:
                request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
                break;
            case 5:
                request.setCacheMode(CacheMode.ONLY_READ_CACHE);
                break;
        }
        // what is always 0, so listeners cannot tell queued requests apart by it.
        App.getRequestQueue().add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
                Log.i("xbc", "onStart: "+what);
                isShowProgress = true;
                if (callback != null) {
                    callback.onStart(what);
                }
                if (baseActivity != null) {
                    // The Handler binds to the looper of the thread running onStart; the
                    // time-limit view appears only if the request is still running after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isShowProgress) {
                                baseActivity.limitHttpTime();
                            }
                        }
                    },500);

                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.v("请求地址：" + url);
                final String json = response.get();
                Logger.v(json);
                AppCompatActivity activity = null;
                String code = "";
                String data = "";
                // code and data stay empty when the body is null. When either field is missing,
                // the JSONException path shows a server-error toast, and the empty check below
                // then stops all further handling.
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        code = jsonObject.getString("code");
                        data = jsonObject.getString("data");
                    } catch (JSONException e) {
                        Toast.makeText(App.getInstance(),"服务器内部错误",Toast.LENGTH_SHORT).show();
                    }
                }

                if (!"".equals(code) && !"".equals(data)) {
                    if (activityWeakReference != null) {
                        activity = activityWeakReference.get();
                    }
                    //做防止空指针的处理
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        if (isHandleError) {
                            if (code.equals("200")) {
                                // The substring test is a quick filter before JsonUtils extracts
                                // popup; a non-empty popup is parsed by fastjson into an
                                // AwardToastModel and shown as an award toast.
                                if (data.contains("popup")) {
                                    String popup = JsonUtils.getSinglePara(data, "popup");
                                    if (!TextUtils.isEmpty(popup)) {
                                        AwardToastModel awardToastModel = JSON.parseObject(popup, AwardToastModel.class);
                                        AwardToast awardToast = AwardToast.makeText(App.getInstance(), awardToastModel, Toast.LENGTH_SHORT);
                                        awardToast.show();
                                    }
                                }
                                if (baseActivity != null) {
                                    baseActivity.showHaveDateView();
                                }
                                if (callback != null) {
                                    Log.i(SimpleClickListener.TAG, "onSucceed: "+code);
                                    handRequestResult(callback, json, code, data);
                                }
                            } else {
                                // Any code other than 200 shows the response's msg as a toast, and
                                // the callback receives nothing.
                                Toast.makeText(App.getInstance(), JsonUtils.getSinglePara(json, "msg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With error handling off, every code reaches the callback.
                            if (callback != null) {
                                handRequestResult(callback, json, code, data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.e("请求地址：" + url);
                Logger.e(response.getException(), "");

                // Failures always reach the callback, whether or not the activity is alive, and
                // they switch the base activity to its no-data view.
                if (callback != null) {
                    callback.onFailed(what, response);
                }
                if (baseActivity != null) {

                    baseActivity.showNoDateView();
                }
            }

            @Override
            public void onFinish(int what) {
                Log.i("xbc", "onFinish: ");
                // Releasing the key here lets the same request be sent again. isShowProgress is
                // cleared last, so the delayed check in onStart sees the request as finished.
                if (!isRepeatRequest) {
                    pool.removeRequest(requestPara);
                }
                if (callback != null) {
                    callback.onFinish(what);
                }
                isShowProgress = false;
            }
        });
    }

    private void handRequestResult(Callback callback, String json, String code, String data) {
        // Object and array types go to ParseJsonTask together with cls; a jsonType outside the
        // three constants drops the result.
        switch (jsonType) {
            case STRING_JSON:
                callback.onSucceed(json, code, data);
                break;
            case OBJECT_JSON:
            case ARRAY_JSON:
                new ParseJsonTask(json, code, data, cls, jsonType, callback).execute();
                break;
        }
    }


    /**
     * Delegates to the two-argument overload with a 500 ms delay.
     */
    public static void restartAPP(Context context) {
        restartAPP(context, 500);
    }

    public static void restartAPP(Context context, long delayMillis) {
    }

}
