/*
 * Sets up a WebView and loads a page by POST. The body is a single params field holding the
 * caller's map plus the cached user's id, token, login flag and a timestamp in seconds.
 * getWebViewPage configures settings and clients first, then calls getRankMap to build the body,
 * which passes the map to SafeUtils.rerankMap for the final string.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmedex.HyperactivityPatient.http.App;

import java.util.Map;

public class WebViewUtils {
    public static void getWebViewPage(final WebView webView, String path, Map map) {
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // A WebView holds one chrome client, so this replaces the plain one set at the top; page
        // progress is then logged.
        webView.setWebChromeClient(new WebViewChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system as ACTION_VIEW; NEW_TASK is needed because the
                // intent is started from the application context rather than from an activity.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true after loadUrl keeps every other link inside this WebView.
                return true;
            }
        });
        // The body is form-style text "params=" plus the ranked string, turned into bytes with the
        // platform default charset.
        String postData = "params=" +getRankMap(map);
        webView.postUrl(path, postData.getBytes());
    }

    /**
     * @Description:对Map的key进行排序
     */
    public static String getRankMap(Map map) {
        // This changes the caller's map; when no user data is cached, the map is ranked as given,
        // with no user fields and no timestamp.
        UserData userData = App.getUserData();
        if (userData != null) {
            map.put("userid", userData.getUserid());
            map.put("utoken", userData.getUtoken());
            map.put("islogin", userData.getIslogin());
            // Milliseconds divided by 1000 gives seconds, e.g. 12345678 becomes "12345".
            map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        return SafeUtils.rerankMap(map, true);
    }
    /**
     * 自定义用于监听web进度的类
     */
    private static class WebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("test", ""+newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

}
