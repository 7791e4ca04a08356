/*
 * Settings screen that shows the app name with its version and shows buttons that depend on login
 * state. Rows open the customer line, the user agreement and the privacy policy. bt_exit_login
 * goes straight to login in "switch" mode. btn_logout asks for confirmation, sets the stored login
 * flag to "N", and requests default user data through FirstEnterViewModel. The status of that
 * LiveData result drives the loading view, a re-login that closes this screen, or an error dialog.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.view.LoadingView;
import com.welmedex.HyperactivityPatient.viewmodel.FirstEnterViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.Result;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 -> 设置
 *
 */

public class MySettingActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    TextView tv_app_name;
    @BindView(R.id.btn_logout)
    View btn_logout;
    @BindView(R.id.bt_exit_login)
    Button bt_exit_login;
    @BindView(R.id.loading_view)
    LoadingView loading_view;

    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("设置");
        // The version name comes from CommentUtil and is appended after a "V" prefix.
        tv_app_name.setText("ADHD数字疗法 V" + CommentUtil.getAppVersionName(this));
        boolean isLogin = App.getUserData().isLogin();
        // Logged-out users see this button labelled for login and no logout button; logged-in
        // users keep the layout's text and see the logout button.
        if (!isLogin) bt_exit_login.setText("登录");
        btn_logout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_setting;
    }

    @OnClick({R.id.rl_ys_std, R.id.rl_use_std, R.id.rl_custom_tel, R.id.bt_exit_login, R.id.btn_logout, 2131296919})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_custom_tel:   //客服专线
                CommentUtil.callCustomTel(this);
                break;
            case R.id.rl_use_std:   //用户协议
                // The "read" extra picks which document ReadingActivity shows: "use" for the
                // agreement, "privacy" for the policy.
                intent = new Intent(this, ReadingActivity.class).putExtra("read", "use");
                startActivity(intent);
                break;
            case R.id.rl_ys_std:   //隐私政策
                intent = new Intent(this, ReadingActivity.class).putExtra("read", "privacy");
                startActivity(intent);
                break;
            case R.id.bt_exit_login:
                firstEnter();//跳转
                break;
            case R.id.btn_logout:
                // logout runs only from the positive button; the negative button gets a null
                // listener.
                new AlertDialog(this, 0).builder().setMsg("是否确定退出?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    private void logout() {
        //将登录状态置空
        SPUtils.put(getApplicationContext(),"islogin", "N");
        FirstEnterViewModel mViewModel = ViewModelProviders.of(this).get(FirstEnterViewModel.class);
        // The observer is registered before getFirstEnterUserData runs so LOADING, SUCCESS and
        // ERROR are all seen; LiveData delivers them only while this activity is active.
        mViewModel.getUserDataLiveData().observe(this, new Observer<Result<UserData>>() {

            @Override
            public void onChanged(Result<UserData> result) {
                // A null result is ignored, so the loading view keeps its current state.
                if (result == null)
                    return;
                switch (result.status) {
                    case SUCCESS:
                        loading_view.hide();
                        // On success the app logs in again in "默认登录" mode and this screen is
                        // closed with the splash transition.
                        LoginUtil.login(MySettingActivity.this, "默认登录", false);
                        removeActivity(MySettingActivity.this);
                        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                        break;
                    case ERROR:
                        loading_view.hide();
                        final AlertDialog dialog = new AlertDialog(MySettingActivity.this, 0);
                        dialog.builder().setMsg("退出账号遇到了一些问题, 请稍候重试").setNegativeButton("确定", null).show();
                        break;
                    case LOADING:
                        // Shows the loading view at once, without any delay.
                        loading_view.showImmediate();
                        break;
                }
            }
        });
        mViewModel.getFirstEnterUserData();
    }

    private void firstEnter() {
        // Starts login in "switch" mode, closes this screen, and applies the splash transition to
        // that close.
        LoginUtil.login(this, "switch", false);
        removeActivity(this);
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus(EventBusModel model) {

    }
}
