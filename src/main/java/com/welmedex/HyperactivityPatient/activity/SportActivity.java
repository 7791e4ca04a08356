/*
 * Hosts a web evaluation page inside an AgentWebX5 view placed in the container layout. initView
 * builds the web view with a title callback, strict security and a blank start page, and exposes
 * an AndroidInterface object to page scripts under the name android. initHttpData then picks the
 * page to load and relies on mAgentWebX5 already being set. The activity's pause, resume, result
 * and destroy callbacks are forwarded to the web view, and an event with code goto_finish closes
 * the screen.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.tencent.smtt.sdk.WebView;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.AndroidInterface;
import com.welmedex.HyperactivityPatient.utils.UserData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * web运动的测评界面
 */
public class SportActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    private AgentWebX5 mAgentWebX5;
    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        setMyTitle("评估助手");

        // A value of -1 for both sizes is MATCH_PARENT, so the web view fills the container; the
        // empty go call only starts the view, and the real page is loaded in initHttpData.
        mAgentWebX5 = AgentWebX5.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.colorAccent)
                .setReceivedTitleCallback(mCallback)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownScheme()
                .setSecutityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go("");
        // Page scripts can call methods of AndroidInterface through the global name android.
        mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this)); // AndroidInterface 为应用🈯️自定义拓展对象
    }

    @Override
    protected void initHttpData() {
        UserData userData = App.getUserData();
        // Query string appended to the default pages; for example, user id 42 gives ?userid=42.
        String relaurl = "?userid="+userData.userid;
        Log.i("xbc", "initHttpData:............................. "+userData.userid);
        // There are three outcomes: a run extra of true loads the sport page; otherwise a url
        // extra that passes isAppPage is loaded as is; a missing or foreign url falls back to the
        // initial evaluation page.
        if(getIntent().getBooleanExtra("run",false)){
            mAgentWebX5.getLoader().loadUrl("https://adhd.health-app.example/patient/eva/sport"+relaurl);
        }else {
            String url = getIntent().getStringExtra("url");
            if (url==null || !isAppPage(url)){
                mAgentWebX5.getLoader().loadUrl("https://adhd.health-app.example/patient/eva/initeva"+relaurl);
            }else {
                mAgentWebX5.getLoader().loadUrl(url);
            }
        }
    }

    /**
     * True only for an http or https url whose host matches, ignoring case, the host of the fixed
     * evaluation site or of BaseUrl.BASE_URL; a url with scheme ftp, or one with no host such as a
     * javascript: url, returns false.
     */
    private boolean isAppPage(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse("https://adhd.health-app.example/").getHost())
                || host.equalsIgnoreCase(Uri.parse(String.valueOf(BaseUrl.BASE_URL)).getHost());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(EventBusModel event) {

        // code must not be null, since equals is called on it; codes other than goto_finish are
        // ignored.
        String code = event.getCode();
        if (code.equals("goto_finish")) {
            finish();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // mLinearLayout stays null until this bind runs, and initView uses it as the web view's
        // parent.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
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
        // Passes results of file pickers opened by the page back to the web view so uploads can
        // complete.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }

    @JavascriptInterface
    public void goBack(String string) {
        finish();
    }


    /**
     * Shows each page's title in the activity's title bar as pages load.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setMyTitle(title);  //更新标题
        }
    };
}
