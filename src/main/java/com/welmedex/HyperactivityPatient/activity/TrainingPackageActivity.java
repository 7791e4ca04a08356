/*
 * Shows a web page in a WebView whose address is read from the launching Intent's "url" extra.
 * JavaScript, DOM storage, database storage and file access are switched on, and pages are loaded
 * with LOAD_NO_CACHE. The class requests nothing itself: initHttpData and the String subscriber
 * are empty.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingPackageActivity extends BaseActivity {
    @BindView(R.id.wb)
    WebView webview;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_training_package;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills webview through TrainingPackageActivity_ViewBinding before
        // initView uses it.
        ButterKnife.bind(this);
    }


    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String s) {

    }

    @Override
    protected void initView() {
        setMyTitle("预约挂号");
        //拿到WebView 设置WebChromeClient对象
        webview.setWebChromeClient(new WebChromeClient());
        //拿到WebSettings 对象
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置允许访问本地文件
        webSettings.setAllowFileAccess(true);
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        //设置appCache最大容量
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置允许访问本地文件
        webSettings.setAllowFileAccess(true);
        //启用appCache
        webSettings.setAppCacheEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        // The page comes only from the "url" extra, so the caller must put it there before
        // starting this activity.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        webview.loadUrl(url);

    }
}
