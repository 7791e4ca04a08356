/*
 * Shows a help page in a WebView. initView turns on JavaScript, DOM storage, database and file
 * access, turns off caching, and loads a page whose query string carries the current user's id. It
 * also builds a map of the user id, token, login flag and a timestamp in seconds, then passes the
 * map to SafeUtils.rerankMap. onCreate binds the webview field with ButterKnife after the base
 * class has run.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentwebX5.AgentWebX5;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 病情趋势帮助说明页面
 */
public class EvaluateReportIntroActivity extends BaseActivity {

    /**
     * Filled by EvaluateReportIntroActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.container)
    WebView webview;
    private AgentWebX5 mAgentWebX5;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    @Override
    protected void initView() {
        setMyTitle("评估记录");
        webview.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);         //支持js

        webSettings.setDomStorageEnabled(true);         //开启DomStorage 缓存
        webSettings.setAllowFileAccess(true);           //支持文件
        //用此方法来完全不使用缓存(每次重新加载web页面)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 缓存大小上限为Long.MAX_VALUE
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        webSettings.setAllowFileAccess(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        Map<String, String> headMap = new HashMap<>();

        UserData mUserdata = App.getUserData();
        headMap.put("userid",mUserdata.userid);
        headMap.put("utoken", mUserdata.utoken);
        headMap.put("islogin", mUserdata.islogin);
        // Whole seconds, found by integer division; for example, 5,250 ms becomes "5".
        headMap.put("timestamp", (System.currentTimeMillis()/1000)+"");

        SafeUtils.rerankMap(headMap,true);

        //加载需要显示的网页
        webview.loadUrl("https://app.example/patient/eva/plists.html?userid="+mUserdata.userid);
        Log.i("devlog","initView: https://app.example/patient/eva/plists.html?userid="+mUserdata.userid);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so webview is set only once the base class has
        // finished.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void showMsg(String msg){
    }
}
