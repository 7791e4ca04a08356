/*
 * Loads a chart page in a WebView by posting form data built from the fragment's arguments and the
 * current user. onCreate reads height and brandid, and onCreateView inflates the layout and calls
 * initView. getUserStd enables JavaScript, DOM storage and databases, disables caching, and sends
 * "params=" followed by SafeUtils.rerankMap's output for those values plus the user id, token,
 * login flag and a seconds timestamp.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.util.HashMap;
import java.util.Map;

public class MedicineFragMent extends Fragment {

    private static final String TAG = "MedicineFragMent";

    private View view;
    private WebView webView;
    private TextView show;
    private String height;
    private String brandid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments must be non-null here; otherwise this line throws.
        height = arguments.getString("height");
        brandid = arguments.getString("brandid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the view is kept so initView can look up
        // children from it.
        view = inflater.inflate(R.layout.fragment_sleep, null);
        initView();
        return view;
    }

    private void initView() {
        webView = view.findViewById(R.id.sleep_web);

        show = view.findViewById(R.id.sleep_show);

        // With a plain WebViewClient, links load inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        getUserStd();
    }

    /**
     * 根据品牌来处理
     */
    private void getUserStd() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);

        Map<String, String> map = new HashMap<>();

        map.put("height", height);
        map.put("brandid", brandid);
        UserData userdata = App.getUserData();
        map.put("userid", userdata.userid);
        map.put("utoken", userdata.utoken);
        map.put("islogin", userdata.islogin);
        // Milliseconds are divided down to whole seconds before joining. For example, 12345678 ms
        // becomes "12345".
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        String content = SafeUtils.rerankMap(map, true);

        // getBytes() encodes the body with the platform default charset.
        webView.postUrl("https://patient-app.example/patient/Medicine/medCharts",
                ("params=" + content).getBytes());
    }
}
