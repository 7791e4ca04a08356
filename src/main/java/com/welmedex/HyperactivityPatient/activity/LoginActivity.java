/*
 * Logs a patient in with a phone number and a six-digit SMS code, or skips the form when
 * preferences hold "islogin" = "Y". initView sets up, in order, the countdown button, a
 * "close_main_activity" broadcast, a first-use agreement popup shown 500 ms later, the presenter,
 * keyboard tracking and divider colours. It then runs autoLogin, which either starts MainActivity
 * or requests an anonymous utoken, and finally the RxJava binding that enables the login button.
 * The presenter answers through the LoginView callbacks, which start the countdown, log in to
 * Tencent IM or leave the screen. KeyboardWatcher callbacks slide the form up and back.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.Interface.LoginView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.FristModel;
import com.welmedex.HyperactivityPatient.model.LoginDataModel;
import com.welmedex.HyperactivityPatient.model.LoginModel;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.presenter.LoginPresenter;
import com.welmedex.HyperactivityPatient.presenter.LoginPresenterImpl;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.KeyboardWatcher;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.view.CountDownTextView;
import com.welmedex.HyperactivityPatient.view.PhoneEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.bboylin.universialtoast.UniversalToast;

//登录
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity implements LoginView, KeyboardWatcher.SoftKeyboardStateListener {
    @BindView(R.id.body)
    ConstraintLayout body;
    @BindView(R.id.login_cb)
    CheckBox mCheckBox;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.et_tel)
    PhoneEditText et_tel;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.tv_count_down)
    CountDownTextView tv_count_down;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.divider_validate_code)
    View divider_validate_code;
    /**
     * Read once in initView and used only by onSoftKeyboardOpened to find the free space below the
     * form.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * Taken from the "loginfrom" extra, "main" when missing or empty, and passed to
     * presenter.login.
     */
    private String loginfrom;
    private LoginPresenter presenter;
    /**
     * Holds the combineLatest subscription from initObservable; onDestroy disposes it.
     */
    private Disposable disposable;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Created only when "is_first" isn't stored as true, which is also the only case in which
     * message 0 is sent to popupHandler.
     */
    private PopupWindow mCustomPopWindow;
    //首次使用的协议弹窗
    View inflate;
    /**
     * Created on the main thread, so handleMessage runs there and may touch views. Message 0 dims
     * the window, shows the popup centred and wires its four buttons.
     */
    @SuppressLint("HandlerLeak")
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setTransparentBg();
                    mCustomPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    inflate.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopWindow.dismiss();
                            // Storing "is_first" = true is what stops initView from building the
                            // popup on later launches.
                            SPUtils.put(App.getInstance().getApplicationContext(), "is_first", true);
                        }
                    });
                    inflate.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopWindow.dismiss();
                            // Declining leaves "is_first" unset, so the popup returns next time,
                            // and finish() closes the login screen.
                            finish();
                        }
                    });
                    inflate.findViewById(R.id.use_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same ReadingActivity extras as the tv_agreement_link and
                            // tv_agreement_link2 handlers in onClick.
                            startActivity(new Intent(LoginActivity.this, ReadingActivity.class).putExtra("read", "use"));
                        }
                    });
                    inflate.findViewById(R.id.permission_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LoginActivity.this, ReadingActivity.class).putExtra("read", "privacy"));
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    /**
     * Sets window alpha to 0.7 and registers a dismiss listener that restores it to 1, so either
     * popup button, both of which dismiss, brings the screen back to full opacity.
     */
    private void setTransparentBg() {
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mCustomPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    //初始化界面
    @Override
    protected void initView() {
        setStatueBarColor("#ffffff");
        hideTitleBar();

        initCountDownView();

        // Posted on every entry to this screen, before auto-login is checked, with no payload.
        EventBus.getDefault().post(new EventBusModel("close_main_activity", null));

        inflate = View.inflate(this, R.layout.first_pop, null);
        if (!SPUtils.getBoolean(this, "is_first")) {
            mCustomPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Overrides the focusable flag passed to the constructor. Together with
            // setOutsideTouchable(false), touches outside the popup don't dismiss it.
            mCustomPopWindow.setFocusable(false);
            mCustomPopWindow.setOutsideTouchable(false);
            Message msg = new Message();
            msg.what = 0;
            // The popup is shown 500 ms after initView. onDestroy clears pending messages, so it
            // won't fire if the screen finishes first, for example through autoLogin.
            popupHandler.sendMessageDelayed(msg, 500);
        }

        loginfrom = getIntent().getStringExtra("loginfrom");
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(loginfrom)) {
            loginfrom = "main";
        }
        presenter = new LoginPresenterImpl(this);

        //屏幕高度，用于软键盘弹出时上移布局
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Watches the content view. This activity is the listener, so keyboard changes arrive in
        // onSoftKeyboardOpened and onSoftKeyboardClosed.
        keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);

        // A focused field's underline is black and an unfocused one is grey #C5C4CF. The code
        // field below follows the same rule.
        et_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider_phone.setBackgroundColor(Color.BLACK);
                } else {
                    divider_phone.setBackgroundColor(Color.parseColor("#C5C4CF"));
                }
            }
        });

        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider_validate_code.setBackgroundColor(Color.BLACK);
                } else {
                    divider_validate_code.setBackgroundColor(Color.parseColor("#C5C4CF"));
                }
            }
        });

        // autoLogin may start MainActivity and call finish, but initObservable still runs right
        // after it.
        autoLogin();
        initObservable();
    }

    //以前登录过自动登录
    private void autoLogin() {
        String islogin = SPUtils.getString(getApplicationContext(), "islogin");
        Log.i("xbc", "autoLogin: " + islogin);
        // Only the exact string "Y" counts as logged in. Any other stored value leads to
        // fristLogin.
        if (islogin.equals("Y")) {
            //登录过
            String usersign = SPUtils.getString(getApplicationContext(), "usersign");
            String rongkey = SPUtils.getString(getApplicationContext(), "rongkey");
            //IM登录
            V2TIMManager.getInstance().login(rongkey, usersign, new V2TIMCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        } else {
            //没有登录
            fristLogin();
        }
    }

    //未登录时获取utoken
    private void fristLogin() {
        // Posts device details as one JSON body. The device id is sent as its MD5 hash, and the
        // push token comes from preferences.
        String url = BaseUrl.BASE_URL + "patient/Loading/index";
        Map<String, String> params = new HashMap<>();
        params.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(this)));
        params.put("appversion", CommentUtil.getAppVersionName(this));
        params.put("systemversion", CommentUtil.getSystemVersion());
        params.put("devicemodel", CommentUtil.getSystemModel());
        params.put("systemtype", "andorid");
        params.put("pushtoken", SPUtils.getString(getApplicationContext(), "pushtoken"));

        String loginString = JsonUtils.mapToJson(params);
        RequestObject requestObject = new RequestObject(url, loginString, RequestMethod.POST.toString());
        HttpUtilsNoWait.request(requestObject, this, new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //根据返回状态码判断
                String code = JSON.parseObject(response.get()).get("code").toString();
                if (!code.equals("200")) {

                } else {
                    FristModel fristModel = new Gson().fromJson(response.get(), FristModel.class);
                    FristModel.DataBean data = fristModel.getData();
                    String islogin = data.getIslogin();
                    String userid = data.getUserid();
                    String utoken = data.getUtoken();
                    // The server's "islogin" value is saved under the same key autoLogin checks,
                    // so if it returns "Y" the next launch skips the form. userid is written under
                    // both "user_id" and "userid".
                    UserData userData = new UserData(userid, utoken, islogin);
                    App.setUserData(userData);
                    SPUtils.put(getApplicationContext(), "utoken", utoken);
                    SPUtils.put(getApplicationContext(), "islogin", islogin);
                    SPUtils.put(getApplicationContext(), "user_id", userid);
                    SPUtils.put(getApplicationContext(), "userid", userid);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    //获取验证码按钮
    private void initCountDownView() {
        // The countdown text can't be clicked while counting. It turns grey #A3A4B5 when counting
        // starts and purple #6446FA when it ends. Counting itself starts only in
        // onGetSmsCodeSuccess.
        tv_count_down.setNormalText("获取验证码")
                .setCountDownText("已发送(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        tv_count_down.setTextColor(Color.parseColor("#A3A4B5"));
                    }
                }).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }
        }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                tv_count_down.setTextColor(Color.parseColor("#6446FA"));
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty number first, then LoginUtil.isPhoneLegal. Each
                // failure shows a toast and sends no request.
                String phone_num = et_tel.getTextString();
                if (TextUtils.isEmpty(phone_num)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!LoginUtil.isPhoneLegal(phone_num)) {
                    Toast.makeText(LoginActivity.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.getSmsCode(LoginActivity.this, phone_num);
            }
        });
    }

    //根据输入内容改变登录按钮状态
    private void initObservable() {
        // combineLatest emits only after both fields have produced at least one text change, then
        // on every later change to either. Until then btn_ok keeps the state set by the layout.
        disposable = Observable.combineLatest(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                        et_tel.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Trimming makes a whitespace-only entry count as empty in the
                                // check below.
                                emitter.onNext(s.toString().trim());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    }
                }),
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                        et_validate_code.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                emitter.onNext(s.toString().trim());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    }
                }),
                new BiFunction<String, String, Boolean>() {

                    @Override
                    public Boolean apply(@NonNull String num, @NonNull String vode) throws Exception {
                        // For example, phone "13800000000" with code "" gives false. Typing "1"
                        // into the code field then gives true and enables the button.
                        return !TextUtils.isEmpty(num) && !TextUtils.isEmpty(vode);
                    }
                }).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                btn_ok.setEnabled(aBoolean);
            }
        });
    }

    @Override
    protected void initHttpData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed popup message if it hasn't fired yet, so the popup isn't shown on a
        // destroyed activity.
        popupHandler.removeCallbacksAndMessages(null);
        disposable.dispose();
    }

    @OnClick({R.id.iv_close, R.id.btn_ok, R.id.tv_agreement_link, R.id.tv_agreement_link2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_ok:
                // The agreement checkbox must be ticked before any validation or request happens.
                if (mCheckBox.isChecked()) {
                    onLoginClick();
                } else {
                    // Duration 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(this,"请阅读相关使用，隐私协议。同意后选中。",0).show();
                }
                break;
            case R.id.tv_agreement_link:
                startActivity(new Intent(LoginActivity.this, ReadingActivity.class).putExtra("read", "use"));
                break;
            case R.id.tv_agreement_link2:
                startActivity(new Intent(LoginActivity.this, ReadingActivity.class).putExtra("read", "privacy"));
                break;
        }
    }

    //点击登录
    private void onLoginClick() {
        // Validation runs in this order: number empty, number illegal, code empty, code length.
        // Each failure stops with a toast, so "12345" is rejected as a wrong length and no request
        // is made.
        String phone_num = et_tel.getTextString();
        if (TextUtils.isEmpty(phone_num)) {
            UniversalToast.makeText(this, "请输入门诊号", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
            return;
        }

        if (!LoginUtil.isPhoneLegal(phone_num)) {
            Toast.makeText(LoginActivity.this, "手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        String smsCode = et_validate_code.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (smsCode.length() != 6) {
            Toast.makeText(this, "短信验证码长度不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.login(this, phone_num, smsCode, loginfrom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginReceiveMessage(EventBusModel eventBusModel) {

    }

    /**
     * Every exit plays ac_no/ac_down, including the iv_close button, the popup's "no" button and
     * autoLogin's finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    public void onGetSmsCodeSuccess() {
        Toast.makeText(this, "短信已发送", Toast.LENGTH_SHORT).show();
        // Counts down 60 seconds on the button and moves focus to the code field, where the user
        // types next.
        tv_count_down.startCountDown(60);
        et_validate_code.requestFocus();
    }

    @Override
    public void isDoctorAndNotEvaluate(LoginDataModel loginDataModel) {

        // Posts "refresh_immediately" and returns to the previous screen without starting
        // MainActivity. otherLoginJudge instead posts "refresh_login" and opens MainActivity.
        EventBus.getDefault().post(new EventBusModel("refresh_immediately", null));
        loginDataModel.getIds();
        finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    public void otherLoginJudge() {
        EventBus.getDefault().post(new EventBusModel("refresh_login", null));
        startActivity(MainActivity.class);
        finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    public void loginSuccessCommenHandling(LoginModel.DataBean dataBean) {
        // Logs in to Tencent IM with the rongkey and usersign from the login response. Both
        // callbacks are empty, so no outcome reaches the UI.
        V2TIMManager.getInstance().login(dataBean.getRongkey(), dataBean.getUsersign(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        //获取当前控件在屏幕上的位置
        int[] location = new int[2];
        // Example: screenHeight 2000, body top at 1200 and height 600 give a bottom of 1800 and
        // left = 200. An 800 px keyboard exceeds that, so anim_value = 600 and the form slides to
        // -578, leaving its last 22 px under the keyboard top at 1200. No slide happens when the
        // keyboard fits in left.
        body.getLocationOnScreen(location);
        int currentBottomYCoordinate = location[1] + body.getHeight();
        int left = screenHeight - currentBottomYCoordinate;
        if (keyboardHeightInPx > left) {
            int anim_value = keyboardHeightInPx - left;
            ObjectAnimator bottom_show = ObjectAnimator.ofFloat(body, "translationY", 0f, -(anim_value - 22));
            bottom_show.setDuration(300);
            bottom_show.setInterpolator(new AccelerateDecelerateInterpolator());
            bottom_show.start();
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current translation, so it also returns a form that was never moved or
        // was stopped mid-slide, and it animates to 0.
        ObjectAnimator bottom_close = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(), 0.0f);
        bottom_close.setDuration(300);
        bottom_close.setInterpolator(new AccelerateDecelerateInterpolator());
        bottom_close.start();
    }

    /**
     * Required by LoginView. This screen does nothing on it.
     */
    @Override
    public void jumpBind() {

    }

}
