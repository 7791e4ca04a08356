/*
 * Shows an evaluation web page inside the container view, passing the current user id and the
 * evaids extra in its query string. An AndroidInterface object is exposed to the page's script.
 * EventBus events set evaluateStatus, and while it is start, both the title-bar back button and
 * the hardware back key ask for confirmation before finishing. The web view's pause, resume and
 * destroy follow the activity's lifecycle, and activity results are forwarded to it for file
 * uploads.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.just.agentwebX5.AgentWebX5;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.AndroidInterface;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.view.AlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateNewActivity extends BaseActivity {

    @BindView(R.id.container)
    ViewGroup mLinearLayout;

    private String evaids;
    /**
     * Null until the page reports a state. Only the value start triggers the leave confirmation,
     * so end or null lets back finish directly.
     */
    private String evaluateStatus;
    private AgentWebX5 mAgentWebX5;

    @Override
    protected void initView() {
        evaids = getIntent().getStringExtra("evaids");
        // The pushed scales' page; its script reports evaluate_start/end through "android".
        mAgentWebX5 = AgentWebX5.with(this)
                .setAgentWebParent(mLinearLayout, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecutityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go("https://adhd.health-app.example/patient/eva/initeva?userid=" + App.getUserData().userid + "&evaids=" + evaids);
        // Registered under the name the page's script calls; the object receives this activity.
        mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
        // Only when the caller passes isFromLogin as Y does the title bar offer a skip action,
        // which opens MainActivity and finishes this screen.
        if ("Y".equals(getIntent().getStringExtra("isFromLogin"))){
            getMyTitleBarView().setRightText("跳过", Color.parseColor("#333333"), 12, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(MainActivity.class);
                    finish();
                }
            });
        }
        if (getIntent().getIntExtra("ispush", 0) == 1) {
            getIntent().getStringExtra("pushjson");
        }
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked at click time, so it reflects the latest EventBus update.
                if ("start".equals(evaluateStatus)) {
                    // The negative button finishes the activity. The positive button's handler is
                    // empty, so choosing it does nothing else and the evaluation stays open.
                    new AlertDialog(EvaluateNewActivity.this, 0).builder()
                            .setMsg("评估未完成，确定要离开吗？")
                            .setNegativeButton("离开", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).setPositiveButton("继续评估", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All three conditions must hold; otherwise the key falls through to the default handling,
        // which includes ordinary back navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && "start".equals(evaluateStatus)) {
            new AlertDialog(this, 0).builder()
                    .setMsg("评估未完成，确定要离开吗？")
                    .setNegativeButton("离开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setPositiveButton("继续评估", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            // Consuming the event stops the default back action from closing the screen while the
            // dialog is shown.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onPause() {
        // Web content is paused before the activity's own pause runs.
        mAgentWebX5.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results so a file chooser opened by the page receives the chosen file.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusModel eventBusModel) {
        // Both checks call equals on the constant, so a null code matches neither and leaves the
        // status unchanged.
        String eventCode = eventBusModel.getCode();
        if ("evaluate_start".equals(eventCode)) {
            evaluateStatus = "start";
        }
        if ("evaluate_end".equals(eventCode)) {
            evaluateStatus = "end";
        }
    }
}
