/*
 * Shows one of two agreement pages in a WebView, chosen by the read intent extra, and offers a
 * back button that closes the screen.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmedex.HyperactivityPatient.R;

public class ReadingActivity extends AppCompatActivity {
    private WebView webview;
    private LinearLayout baseBackBtn;
    private TextView baseTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        // initView must run before initData, which uses the fields it fills.
        initView();
        initData();
    }


    private void initData() {
//        显示网页
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = this.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every visit fetch the page from the network instead of using a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);


        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String read = getIntent().getStringExtra("read");
        // Only use and privacy are handled. Any other value keeps the title as set in the layout
        // and loads no page.
        if (read.equals("use")){
            baseTitleTv.setText("用户协议");
            webview.loadUrl("http://203.0.113.10:8090/patient/Login/agreedoc");
        }else if (read.equals("privacy")){
            baseTitleTv.setText("隐私协议");
            webview.loadUrl("http://203.0.113.10:8090/patient/Login/privacydoc");
        }

        baseBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        webview = (WebView) findViewById(R.id.reading_wv);
        baseBackBtn = (LinearLayout) findViewById(R.id.base_back_btn);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
    }

}
