/*
 * Application subclass that sets up shared services once per process start. It stores itself as
 * the static instance and starts the IM UI kit and the IM SDK with the same app id. It then sets
 * up the NoHttp library, registers the device for push, saves the returned token and opens the
 * local DAO database. Static holders give the rest of the app cached user data and a request queue
 * built on first use. getDaoSession only has a session after onCreate has reached initDao.
 */
package com.welmedex.HyperactivityPatient.http;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.welmedex.HyperactivityPatient.bean.NumGameBean;
import com.welmedex.HyperactivityPatient.greendao.DaoMaster;
import com.welmedex.HyperactivityPatient.greendao.DaoSession;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

public class App extends Application {

    /**
     * Used for both the UI kit init and the direct SDK init, so changing it here changes both.
     */
    public static final int SDKAPPID = 1400716078;

    private static App instance;
    //接口访问
    private static RequestQueue requestQueue;

    /**
     * Filled from SPUtils on first read; after setUserData(null), the next getUserData loads it
     * from storage again.
     */
    private static UserData userData;//用户全局数据

    public static App getInstance() {
        return instance;
    }

    /**
     * Synchronized so that the null check and the load from storage happen together when several
     * threads read at first use.
     */
    public static synchronized UserData getUserData() {
        if (userData == null) {
            userData = SPUtils.getUserData();
        }
        return userData;
    }

    /**
     * Five slots shared across the whole app; each slot holds null until something assigns it.
     */
    public static NumGameBean[] numGameBeans = new NumGameBean[5];

    public static void setUserData(UserData userData) {
        App.userData = userData;
    }

    /**
     * Created once on first call with a thread pool size of 3, and the same queue is returned
     * after that.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(3);
        }
        return requestQueue;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        XGPushManager.registerPush(getApplicationContext());
        // Keeps the first Application object as the one that getInstance returns.
        if (instance == null) {
            instance = this;
        }



        // 腾讯IM初始化
        {
            // The UI kit gets new default SDK, custom-face and general configs, then init starts
            // it with the app id.
            TUIKitConfigs configs = TUIKit.getConfigs();
            configs.setSdkConfig(new V2TIMSDKConfig());
            configs.setCustomFaceConfig(new CustomFaceConfig());
            configs.setGeneralConfig(new GeneralConfig());
            TUIKit.init(this, SDKAPPID, configs);
        }

        // A separate config for the direct SDK init, set to info-level logging; its listener only
        // logs a successful connection.
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        //设置日志级别
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);

        //初始化 SDK
        V2TIMManager.getInstance().initSDK(getApplicationContext(), SDKAPPID, config,
            new V2TIMSDKListener() {
              @Override
              public void onConnecting() {
              }

              @Override
              public void onConnectSuccess() {

                Log.i("xbc", "onConnectSuccess: 连接成功");
              }

              @Override
              public void onConnectFailed(int code, String error) {
              }


            });


        NoHttp.initialize(this);


//TPush注册
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                SPUtils.put(App.this.getApplicationContext(), "pushtoken", data.toString());//保存push token
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        // 如需使用小米推送，请务必调用此行代码
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        // 如需使用小米推送，请务必调用此行代码
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        //打开第三方推送开关，调用时传入当前上下文context，默认为打开状态，可不调用
        XGPushConfig.enableOtherPush(getApplicationContext(), true);

        // The database is opened last, so getDaoSession returns null if it is called before
        // onCreate gets this far.
        initDao();// 初始化数据库
    }

    // greenDao数据库部分

    private DaoSession daoSession;

    /**
     * Opens the SQLite file through the generated helper, which creates it if it is absent. The
     * writable handle goes into a DaoMaster, and one session is kept for the whole process.
     */
    private void initDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "zbc_test.db");// 创建数据库zbc_test.db
        SQLiteDatabase db = helper.getWritableDatabase();// 得到可以读写的数据库
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}
