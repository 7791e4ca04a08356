package com.welmedex.HyperactivityPatient.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;

/**
 * Shows the web page of the "url" extra under the title of the "title" extra (no title when it is
 * absent). Links open inside this page.
 */
public class OneWebViewActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_training_package;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setMyTitle(TextUtils.isEmpty(title) ? "" : title);
        WebView webview = findViewById(R.id.wb);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void initHttpData() {

    }

}
