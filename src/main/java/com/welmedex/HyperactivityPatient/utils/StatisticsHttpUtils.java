/*
 * Reports usage statistics to a server: page start and end, custom events, app start, exit, moving
 * to the background and returning to the foreground. Each report method builds a model with the
 * same base fields (appId, the call timestamp, a sign derived from that timestamp, an MD5 of the
 * device id, the stored user id, the channel tag from manifest metadata, the app version name and
 * sdkversion). It serializes the model to JSON with fastjson and POSTs it as the body through the
 * shared App request queue. Replies are only logged and failures are dropped, so nothing is
 * retried or returned to callers.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.http.StatisticsConstant;
import com.welmedex.HyperactivityPatient.model.AppModel;
import com.welmedex.HyperactivityPatient.model.EventModel;
import com.welmedex.HyperactivityPatient.model.PagerModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-call state; the three fields are fixed values copied into each payload or sign, so
 * calls on one instance do not affect each other.
 */
public class StatisticsHttpUtils {
    /**
     * Sent as the appId field of every payload.
     */
    private String appId="10001";
    private String sdkversion="1.0";
    /**
     * Never sent directly; it enters the payload only through the sign computed in getSign.
     */
    private String appkey="123456";
// 页面访问的开始
    public void pageBegin(final Context context,String pagename) {
        // UserSPUtil.getString returns an empty string rather than null when nothing is stored, so
        // reports made with no user id saved carry an empty userid.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        // Each call builds a new POST request; StatisticsConstant.PAGEBEGIN supplies the endpoint.
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.PAGEBEGIN,RequestMethod.POST);
        // Taken once and used both as the payload timestamp and as the input to getSign, so the
        // two always match.
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        PagerModel pager = new PagerModel(this.appId,timestamp,this.getSign(timestamp),pagename,SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        // JSON.toJSONString already returns a String, so the trailing toString leaves it
        // unchanged.
        String jsondata = JSON.toJSONString(pager).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonpageBegin:"+jsondata);
        // The JSON text becomes the raw request body, and the Content-Type header set above marks
        // it as JSON.
        request.setDefineRequestBodyForJson(jsondata);
        // Every request this class queues uses what value 0 and the listener ignores it, so
        // responses are told apart only by their log tag.
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                // Only the HTTP status is logged; the response body is never read.
                System.out.println("--pageStartCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    //页面访问的结束
    public void pageEnd(final Context context,String pagename) {
        // Same flow and payload as pageBegin, sent to the PAGEBEEND endpoint; the two methods
        // share no state, so matching a begin with its end rests on the caller passing the same
        // pagename.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.PAGEBEEND,RequestMethod.POST);
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        PagerModel pager = new PagerModel(this.appId,timestamp,this.getSign(timestamp),pagename,SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        String jsondata = JSON.toJSONString(pager).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonpageEnd:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--pageEndCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    // 特定功能的使用
    public void Event(final Context context, String eventid, Map<String, String> kv) {
        // Same flow as the page methods, but EventModel also carries eventid and the caller's kv
        // map, which fastjson serializes along with the base fields.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.EVENT,RequestMethod.POST);
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        EventModel event = new EventModel(this.appId,timestamp,this.getSign(timestamp),eventid,SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion,kv);
        String jsondata = JSON.toJSONString(event).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonEvent:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--EventCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 延迟上报应用启动
     * @param activity
     * @param millis 时间单位毫秒
     */
    public void appStartDelayed(final Activity activity,long millis) {
        // Screen size and timestamp are captured now, on the calling thread, so the delayed report
        // carries the time of this call rather than the time it is sent.
        final int width = CommentUtil.getDisplayWidth(activity);
        final int hight = CommentUtil.getDisplayHight(activity);
        final long timestamp = System.currentTimeMillis();
        // The application context is kept instead of the activity, so the pending Runnable does
        // not hold the activity while it waits.
        final Context context = activity.getApplicationContext();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the report is sent after millis milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appStart(context,width,hight,timestamp);
            }
        },millis);

    }
    // 应用启动
    private void appStart(final Context context, int width,int hight,long timestamp) {
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        // Reached only through appStartDelayed, which supplies the screen size and the already
        // captured timestamp.
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.APPSTART,RequestMethod.POST);
        //初始化app基础数据
        AppModel app = new AppModel(this.appId,timestamp,this.getSign(timestamp),SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        // Height comes first, e.g. a height of 1920 and a width of 1080 give "1920X1080".
        String pagesize = hight+"X"+width;
        // Only the start report gets these device details; appExit, appHide and appActive send the
        // same AppModel without extdata.
        Map<String,String> extdata = new HashMap<String,String>();
        extdata.put("t_device","Android");
        extdata.put("t_os",CommentUtil.getSystemVersion());
        extdata.put("t_screen",pagesize);
        extdata.put("t_brand",CommentUtil.getSystemModel());
        extdata.put("t_isp",CommentUtil.getOperatorName(context));
        app.extdata = extdata;
        String jsondata = JSON.toJSONString(app).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonappStart:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--appStartCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    // 应用关闭
    public void appExit(final Context context) {
        // Builds the same base AppModel as appStart but with no extdata, stamped with the current
        // time and sent at once to APPEXIT.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.APPEXIT,RequestMethod.POST);
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        AppModel app = new AppModel(this.appId,timestamp,this.getSign(timestamp),SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        String jsondata = JSON.toJSONString(app).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonappExit:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--appExitCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    // 应用退到后台
    public void appHide(final Context context) {
        // Same payload as appExit, sent to the APPHIDE endpoint.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.APPHIDE,RequestMethod.POST);
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        AppModel app = new AppModel(this.appId,timestamp,this.getSign(timestamp),SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        String jsondata = JSON.toJSONString(app).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonappHide:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--appHideCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    // 应用从后台重新回到前台
    public void appActive(final Context context) {
        // Same payload as appExit, sent to the APPACITVE endpoint.
        String userid = UserSPUtil.getString("user_id");
        final RequestQueue requestQueue = App.getRequestQueue();
        Request<String> request = NoHttp.createStringRequest(StatisticsConstant.APPACITVE,RequestMethod.POST);
        long timestamp = System.currentTimeMillis();
        //初始化app基础数据
        AppModel app = new AppModel(this.appId,timestamp,this.getSign(timestamp),SafeUtils.MD5(CommentUtil.getDeviceId(context)),userid,readMetaDataFromApplication(context),CommentUtil.getAppVersionName(context),this.sdkversion);
        String jsondata = JSON.toJSONString(app).toString();
        request.addHeader("Content-Type", "application/json");
        System.out.println("--jsonappActive:"+jsondata);
        request.setDefineRequestBodyForJson(jsondata);
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //错误码在响应头中
                int code = response.getHeaders().getResponseCode();
                System.out.println("--appActiveCode:"+code);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
            @Override
            public void onFinish(int what) {

            }
        });
    }
    //用timestamp和appkey生成sign
    private String getSign(long timestamp){
        // Appends appkey to the decimal timestamp, e.g. timestamp 12345 becomes "12345" followed
        // by appkey, then hashes that text with encode.
        return encode(timestamp+this.appkey);
    }
    /**
     * Returns the MD5 of str as 32 lowercase hex characters, two per digest byte, or null if the
     * MD5 algorithm is unavailable.
     */
    private static String encode(String str){
        //生成MD5对象
        MessageDigest md5=null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            //使用MD5算法得到byte类型的结果
            byte[] bt=md5.digest(str.getBytes());
            StringBuffer buf=new StringBuffer();
            for(int offset=0; offset<bt.length; offset++) {
                //与0xff作与运算，保证它是个正数
                int i=bt[offset] & 0xff;
                //转成16进制数
                String hex=Integer.toHexString(i);
                // Single-digit values are padded, e.g. 10 gives "a" and is written "0a", keeping
                // every byte two characters wide.
                if(hex.length()==1)
                    buf.append(0);
                buf.append(hex);
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取渠道标识
     * @param context 上下文
     * @return 渠道标识
     */
    private static String readMetaDataFromApplication(Context context) {
        // Starts from a built-in default that is returned when the metadata is missing or empty or
        // the package lookup fails, so the result is never null or empty.
        String V_string = "360";
        try {
            ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appinfo != null && appinfo.metaData != null) {
                // Bundle.getString returns null for a missing key, which the isEmpty check below
                // turns back into the default.
                V_string = appinfo.metaData.getString("MY_STATISTICE");//获取MY_STATISTICE的value
            }
            if (TextUtils.isEmpty(V_string)) return "360";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return V_string;
    }


}
