/*
 * Changes the user's bound phone number by SMS verification. The countdown text checks the phone
 * number, requests a code and then counts down 60 seconds. Two RxJava text streams joined by
 * combineLatest enable the OK button only while both fields are non-empty. OK repeats the checks,
 * requires a six-character code and posts it. On success the returned message becomes the new
 * utoken in memory and in preferences. A keyboard watcher slides the form up when the keyboard
 * would cover it and back down when it closes.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.KeyboardWatcher;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.bboylin.universialtoast.UniversalToast;

public class ChangePhoneActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_tel)
    PhoneEditText et_tel;
    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.tv_count_down)
    CountDownTextView tv_count_down;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.divider_validate_code)
    View divider_validate_code;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.body)
    ConstraintLayout body;

    /**
     * Holds the combineLatest subscription; it is set in initObservable and disposed in onDestroy,
     * which expects it to be set.
     */
    private Disposable disposable;
    /**
     * Screen height in pixels, read in initView and used to work out the free space below the
     * form.
     */
    private int screenHeight = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the text streams from updating btn_ok after the activity is destroyed.
        disposable.dispose();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        initCountDownView();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;// 屏幕高
        // Watches the content view for the soft keyboard; this activity registers itself further
        // down to get open and close callbacks.
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));

        // Each input's divider turns black while it has focus and grey when it loses it.
        et_tel.setListener(new PhoneEditText.Listener() {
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
        keyboardWatcher.addSoftKeyboardStateListener(this);

        initObservable();
    }

    private void initObservable() {
        // Each subscription adds a TextWatcher that emits the trimmed text on every change.
        // Nothing is emitted before the first edit, so combineLatest only fires after both fields
        // have changed at least once.
        Observable<String> phone = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                et_tel.addTextChangedListener(new TextWatcher() {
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
        });
        Observable<String> sms = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        });

        // Example: phone "13800000000" with code "" gives false; typing "1" into the code gives
        // true and enables the button.
        disposable = Observable
                .combineLatest(phone, sms, new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String s, String s2) {
                        // TextUtils.isEmpty is true for null or "", and the text was already
                        // trimmed.
                        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        btn_ok.setEnabled(aBoolean);
                    }
                });
    }

    private void initCountDownView() {
        tv_count_down
                .setNormalText("获取验证码")// 正常显示的文字
                .setCountDownText("已发送(", "s)")// 开始计时显示的文字
                .setCloseKeepCountDown(false)// 页面关闭时是否继续倒计时
                .setCountDownClickable(false)// 开始计时后是否可点击，true为可点击
                .setShowFormatTime(false)// 是否按照时间格式显示文字,比如是否按“mm:ss”的格式显示
                .setIntervalUnit(TimeUnit.SECONDS)// 计时间隔单位
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    public void onStart() {
                        // Grey while counting down; the finish listener turns it back to the
                        // accent colour.
                        tv_count_down.setTextColor(Color.parseColor("#BABABA"));
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    public void onTick(long time) {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    public void onFinish() {
                        tv_count_down.setTextColor(Color.parseColor("#AF8FFF"));
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty number or one that LoginUtil rejects shows a warning and sends
                        // no request.
                        String tel = et_tel.getTextString();
                        if (TextUtils.isEmpty(tel)) {
                            UniversalToast.makeText(ChangePhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showWarning();
                            return;
                        }
                        if (!LoginUtil.isPhoneLegal(tel)) {
                            UniversalToast.makeText(ChangePhoneActivity.this, "手机号不合法", Toast.LENGTH_SHORT)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showWarning();
                            return;
                        }
                        getSmsCode(tel);
                    }
                });
    }

    private void getSmsCode(String tel) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        // The device id is sent as its MD5 hash together with the phone number as username.
        map.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        map.put("username", tel);
        httpUtils.request("https://api.patient-service.example/patient/Login/sms", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, String message) {
                if (code.equals("200")) {
                    UniversalToast.makeText(ChangePhoneActivity.this, "短信已发送", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showSuccess();

                    // The countdown starts only after a "200" reply, so a failed request leaves
                    // the text clickable. With the interval unit set to seconds, 60 means a
                    // 60-second wait, during which the text is not clickable.
                    tv_count_down.startCountDown(60);
                    et_validate_code.requestFocus();
                } else {
                    UniversalToast.makeText(ChangePhoneActivity.this, "获取验证码失败,请稍后重新获取", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showError();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Dispatches the close icon and the OK button, which ButterKnife wires to this method.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_ok:
                onOkClick();
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void onOkClick() {
        // Repeats the phone checks from the countdown click and then requires a code of exactly
        // six characters. For example, "12345" fails the length check. The request itself carries
        // the device id and code but not tel.
        String tel = et_tel.getTextString();
        if (TextUtils.isEmpty(tel)) {
            UniversalToast.makeText(ChangePhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }
        if (!LoginUtil.isPhoneLegal(tel)) {
            UniversalToast.makeText(ChangePhoneActivity.this, "手机号不合法", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }
        String sms = et_validate_code.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            UniversalToast.makeText(ChangePhoneActivity.this, "请输入短信验证码", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }
        if (sms.length() != 6) {
            UniversalToast.makeText(ChangePhoneActivity.this, "短信验证码长度不正确", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }
        changePhoneNum(sms);
    }

    private void changePhoneNum(String sms) {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setCacheType(4);
        Map<String, Object> map = new HashMap<>();
        map.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        map.put("smscode", sms);
        httpUtils.request("https://api.patient-service.example/patient/Personal/savePhone", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, String message) {
                // Any code other than "200" is shown by HttpUtils as the server's msg; the screen stays open.
                if (code.equals("200")){
                    // The message of a "200" reply is stored as the new utoken, both in the
                    // in-memory user data and in preferences, so later requests use it.
                    App.getUserData().setUtoken(message);
                    UserSPUtil.put("utoken", message);
                    UniversalToast.makeText(ChangePhoneActivity.this, "手机号修改成功", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showSuccess();
                    finish();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport-level failure: shows an error toast and the screen stays open for a
                // retry.
                UniversalToast.makeText(ChangePhoneActivity.this, "手机号修改失败,请稍后重试", Toast.LENGTH_SHORT)
                        .setGravity(Gravity.CENTER, 0, 0)
                        .showError();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after every finish, from the close icon and after a successful change, so the
        // screen always leaves with the ac_down animation.
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Finds the form's bottom edge on screen (y plus height) and the free space noH below it.
        // Example: screen 2000, y 800, height 900 gives bodyH 1700 and noH 300, so a 700 px
        // keyboard moves the form up by 400 over 300 ms. A keyboard no taller than noH leaves the
        // form in place.
        int[] location = new int[2];
        body.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        int bodyH = y + body.getHeight();

        int noH = screenHeight - bodyH;
        if (keyboardHeightInPx > noH) {
            // The animation always starts from 0, not from the form's current translation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", 0, -(keyboardHeightInPx - noH));
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Animates from the current translation back to 0, so a partly finished upward move
        // reverses without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Receives EventBusModel events on the main thread; the body is empty, so they are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus1(EventBusModel event) {

    }

}
