// Stands in for AgentWebX5 (com.just.agentwebX5): puts an X5-named system WebView into the given parent, loads URLs and passes on JS objects and file-chooser results.
package com.just.agentwebX5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

public class AgentWebX5 {

    public enum SecurityType {
        default_check, strict
    }

    private static final int FILE_CHOOSER_REQUEST = 596;

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private ValueCallback<Uri[]> filePathCallback;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWebX5(final AgentBuilder builder) {
        activity = builder.activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator;
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                return handleScheme(request.getUrl(), builder);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                if (indicator != null) indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                if (indicator != null) indicator.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (indicator != null) indicator.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (builder.titleCallback != null) builder.titleCallback.onReceivedTitle(webView, title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (filePathCallback != null) filePathCallback.onReceiveValue(null);
                filePathCallback = callback;
                try {
                    activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    /** Web pages stay in the view; other schemes open another app, after a question or not at all, as set. */
    private boolean handleScheme(Uri uri, AgentBuilder builder) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
        if (builder.interceptUnknownScheme || builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            return true;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new android.app.AlertDialog.Builder(activity)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            startOther(intent);
                        }
                    })
                    .show();
        } else {
            startOther(intent);
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public UrlLoader getLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** Hands a file-chooser result back to the page that asked for it. */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) return;
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) parent.removeView(frame);
            webView.destroy();
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownScheme;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        /**
         * The colour is ignored in this stub; the library's builder tints its default indicator
         * with it.
         */
        public AgentBuilder setIndicatorColor(int color) {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownScheme() {
            interceptUnknownScheme = true;
            return this;
        }

        public AgentBuilder setSecutityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWebX5(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWebX5 agentWeb;

        PreAgentWeb(AgentWebX5 agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here, as the constructor has already set the view up; in the library
         * ready() finishes the agent's setup.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWebX5 go(String url) {
            agentWeb.getLoader().loadUrl(url);
            return agentWeb;
        }
    }
}
