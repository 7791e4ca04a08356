/*
 * Splash screen shown without a title bar: a two-second CountDownTimer opens LoginActivity and
 * then finishes this activity. onDestroy cancels the timer, so leaving the splash early does not
 * launch the login screen afterwards.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelComeActivity extends BaseActivity {
    private CountDownTimer timer;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wel_come;
    }

    @Override
    protected void initView() {
        hideTitleBar();

        // The timer runs 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish has an
        // effect, about two seconds after start.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                // Finishing removes the splash from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
            }
        }.start();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has created the timer.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }



    /**
     * 消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String s) {

    }

}
