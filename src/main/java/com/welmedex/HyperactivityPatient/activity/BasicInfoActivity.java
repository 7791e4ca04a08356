/*
 * Shows a web page about the current user inside a WebView that ButterKnife binds. initView sets
 * the title and configures the WebView: JavaScript, DOM storage, databases and file access are on,
 * and the HTTP cache is bypassed. initHttpData builds a query string from the logged-in user's id.
 * It loads either a default address or an address passed in the Intent, and the passed one also
 * gets first=1 appended.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.CustomTextDotTabAdapter;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人档案
public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.my_info)
    WebView webview;
    private LinearLayout baseBackBtn;

    private TextView baseTitleTv;
    private XTabLayout baseTabLayout;

    private MyViewPager infoViewPager;
    private CustomTextDotTabAdapter pagerAdapter;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void initView() {
        setMyTitle("健康档案");

        // A WebChromeClient lets the page use browser-side features such as JavaScript dialogs and
        // title or progress callbacks.
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch from the network, so the page reflects the server's
        // current data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and assigns webview from R.id.my_info, so webview
        // can only be used once this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initHttpData() {
        Map<String, Object> map = new HashMap<>();
        UserData userData = App.getUserData();
        map.put("userid", userData.userid);
        map.put("first", 1);

        // Example with userid 42: mUrls1 is "?userid=42&first=1" and mUrls is "?userid=42".
        String mUrls1 = "?userid=" + userData.userid + "&first=1";
        String mUrls = "?userid=" + userData.userid;

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // With no "url" extra, the default page gets only userid. A passed address gets first=1 as
        // well, and it must have no query of its own because a "?" is appended.
        if (url == null){
            webview.loadUrl("https://api.patient-service.example/patient/eva/basic"+mUrls);
        }else {
            webview.loadUrl(url+mUrls1);
        }

    }

    /**
     * Receives String events on the main thread; the body is empty, so they are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showmsg(String s) {

    }


}
