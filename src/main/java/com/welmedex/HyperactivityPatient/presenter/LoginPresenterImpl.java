/*
 * Requests SMS codes and performs login against the patient API through HttpUtils, reporting
 * results with toasts and LoginView callbacks. login shows a loading dialog that onFinish
 * dismisses, and sends device, app and system details along with the code. On response code "200"
 * it stores the returned identity in App, UserSPUtil and SPUtils and notifies the view. It then
 * posts an EventBus event chosen by the loginFrom code, so the screen that requested login can
 * react. The LoginView given to the constructor must also be a Context, because the constructor
 * casts it to build the dialog.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.LoginView;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.LoginModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenterImpl implements LoginPresenter {
    private static final String TAG = "LoginPresenterImpl";

    private LoginView loginView;
    private UserData userData = App.getUserData();
    private QMUITipDialog loadingDialog;
    /**
     * Taken from the last successful login response; eventBusToDo reads headpic for source "37".
     */
    private String othername,headpic;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        // Throws ClassCastException unless the LoginView implementation is a Context, such as an
        // Activity.
        loadingDialog = new QMUITipDialog.Builder(((Context) loginView))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    @Override
    public void getSmsCode(Context context, String userName) {
        HttpUtils http = new HttpUtils(context);

        http.setHandleError(false, context);
        Map<String, String> map = new HashMap<>();
        // The device id is hashed with SafeUtils.MD5 before sending, the same way as in login.
        map.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        map.put("username", userName);
        http.request("https://patient-api.example/patient/Login/sms", map, new Callback<String>() {
            @Override
            public void onStart(int what) {}

            @Override
            public void onSucceed(String json, String responseCode, String data) {
                // Success depends on the responseCode string "200" inside a completed response;
                // any other code shows a retry toast, while onFailed handles requests that did not
                // complete.
                if (responseCode.equals("200")) {
                    loginView.onGetSmsCodeSuccess();
                } else {
                    Toast.makeText(context,"获取验证码失败,请稍后重新获取",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(context,"获取失败，请检测您的网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {}
        });
    }

    @Override
    public void bind(Context context, String userName, String smsCode) {

    }

    @Override
    public void login(Context context, String userName, String smsCode, String loginFrom) {
        // Shown before the request starts and dismissed only in onFinish.
        loadingDialog.show();

        HttpUtils http = new HttpUtils(context);

        http.setHandleError(false, context);
        Map<String, String> map = new HashMap<>();
        map.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        map.put("appversion", CommentUtil.getAppVersionName(App.getInstance()));
        map.put("systemversion", CommentUtil.getSystemVersion());
        map.put("devicemodel", CommentUtil.getSystemModel());
        map.put("systemtype", "android");
        // userid and pushtoken are read from SPUtils preferences under those keys.
        map.put("userid", SPUtils.getString(context.getApplicationContext(), "userid"));
        map.put("smscode", smsCode);
        map.put("loginfrom",loginFrom);
        map.put("pushtoken", SPUtils.getString(context.getApplicationContext(), "pushtoken"));
        // Makes HttpUtils parse the response data as a LoginModel.DataBean object, so onSucceed
        // receives typed data.
        http.setFastParseJsonType(HttpUtils.OBJECT_JSON,LoginModel.DataBean.class);
        http.request("https://patient-api.example/patient/Login/login", map, new Callback<LoginModel.DataBean>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String responseCode, LoginModel.DataBean data) {
                Log.i(TAG, "onSucceed: "+json);
                if (responseCode.equals("200")) {
                    // The setUserData call below replaces this object, so App ends up holding the
                    // one that carries only userid (as a string), islogin and utoken.
                    App.setUserData(new UserData(data.getUserid(),data.getUtoken(),
                            data.getRongkey(),data.getRongtoken(),data.getIslogin()));

                    EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));

                    UserData userData = new UserData();
                    userData.userid = data.getUserid() + "";
                    userData.islogin = data.getIslogin();
                    userData.utoken = data.getUtoken();
                    App.setUserData(userData);

                    // The identity is saved in both UserSPUtil and SPUtils; SPUtils also receives
                    // islogin and usersign.
                    UserSPUtil.put("user_id", data.getUserid());
                    UserSPUtil.put("userid", data.getUserid());
                    UserSPUtil.put("utoken", data.getUtoken());
                    UserSPUtil.put("rongkey", data.getRongkey());
                    UserSPUtil.put("rongtoken", data.getRongtoken());
                    UserSPUtil.put("rongtoken", data.getRongtoken());

                    SPUtils.put(context, "islogin", data.getIslogin());
                    SPUtils.put(context, "user_id", data.getUserid());
                    SPUtils.put(context, "utoken", data.getUtoken());
                    SPUtils.put(context, "rongkey", data.getRongkey());
                    SPUtils.put(context, "rongtoken", data.getRongtoken());
                    SPUtils.put(context, "usersign", data.getUsersign());
                    // The view callbacks run after the values are saved, so they can read them
                    // from storage.
                    loginView.otherLoginJudge();
                    loginView.loginSuccessCommenHandling(data);

                    // Assigned before eventBusToDo because case "37" reads headpic.
                    othername = data.getOthername();
                    headpic = data.getHeadpic();

                    eventBusToDo(context, loginFrom);

                } else {
                    if(TextUtils.isEmpty(JsonUtils.getMsg(json))){
                        Toast.makeText(context,"登录失败",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,"登录失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Request failure shows a network toast; the loading dialog is left to onFinish.
                Toast.makeText(context,"登录失败，请检测您的网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    // 按登录来源发送对应的登录成功事件
    private void eventBusToDo(Context context, String loginFrom) {
        Log.d(TAG, "eventBusToDo: loginfrom=" + loginFrom);
        // A null loginFrom makes this String switch throw NullPointerException, and unlisted codes
        // post nothing; for example "4", "5", "6" and "33" all post refresh_doctor_info, and "14"
        // and "29" both post finish_login_community.
        switch (loginFrom) {
            case "4":
            case "5":
            case "6":
            case "33":
                EventBus.getDefault().post(new EventBusModel("refresh_doctor_info", ""));
                break;
            case "7":
                EventBus.getDefault().post(new EventBusModel("finish_buy_video", ""));
                break;
            case "9":
                EventBus.getDefault().post(new EventBusModel("update_Evaluated", ""));
                break;
            case "42":
                EventBus.getDefault().post(new EventBusModel("discover_pk_login_success", ""));
                break;
            case "44":
                EventBus.getDefault().post(new EventBusModel("train_video_login_success", ""));
                break;
            case "39":
                EventBus.getDefault().post(new EventBusModel("appointment_web_login_success", ""));
                break;
            case "41":
                EventBus.getDefault().post(new EventBusModel("buy_music_finish", ""));
                break;
            case "37":
                if (!TextUtils.isEmpty(headpic)) {
                    Uri uri = Uri.parse(headpic);
                }
                EventBus.getDefault().post(new EventBusModel("live_room_login_success", ""));
                break;
            case "29":
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                break;
            case "14":
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                break;
            case "17":
                EventBus.getDefault().post(new EventBusModel("finish_login_challenge", ""));
                break;
            case "15":
                EventBus.getDefault().post(new EventBusModel("finish_buy_activity", ""));
                break;
            case "34":
                EventBus.getDefault().post(new EventBusModel("web_vip_login_success", ""));
                break;
        }
    }
}
