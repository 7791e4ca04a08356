/*
 * Shows an evaluation report page in a WebView. onCreate reads the evaluation id and time from the
 * launching intent. getUserStd then configures the WebView and posts those values to the report
 * address, together with the current user's id, token, login flag and a timestamp.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.util.HashMap;
import java.util.Map;

/**
 * 评估详情
 */
public class SleepChartWebViewActivity extends AppCompatActivity {
    /**
     * Identifies which evaluation report to show; it is null when the intent lacks the extra.
     */
    private String evaid;            //能力画像、睡眠图表、心情图表  查看

    public static final String WEBVIEW_EVA_ID = "webview_evaid";
    public static final String WEBVIEW_EVA_TIME = "webview_evatime";
    private String evatime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_chart_web_view);
        WebView ac_web = findViewById(R.id.ac_web);
        Intent intent = getIntent();
        evaid = intent.getStringExtra(WEBVIEW_EVA_ID);
        evatime = intent.getStringExtra(WEBVIEW_EVA_TIME);
        getUserStd(ac_web);
    }

    /**
     * Must run after evaid and evatime are read, since they are copied into the request body here.
     */
    private void getUserStd(WebView ac_web) {
        ac_web.setWebChromeClient(new WebChromeClient());
        WebSettings ws = ac_web.getSettings();

        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        // Each load fetches from the network rather than the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ac_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, so the page stays
                // blank.
                handler.cancel();
            }
        });
        String url=BaseUrl.BASE_URL+BaseUrl.postAssessmentEvaRepor;
        Map<String, String> params = new HashMap<>();
        params.put("evaid", evaid);
        params.put("evatime", evatime);
        UserData userData = App.getUserData();
        params.put("userid", userData.userid);
        params.put("utoken", userData.utoken);
        params.put("islogin", userData.islogin);
        // Seconds since the epoch as text; for example, 1234567 ms gives 1234.
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        // The POST body is params= followed by the result of SafeUtils.rerankMap, converted to
        // bytes with the default charset.
        ac_web.postUrl(url, ("params=" + SafeUtils.rerankMap(params, true)).getBytes());
    }
}
