/*
 * Loads a list of TuWenBean entries over HTTP and reports it to a TuwenInterface view, with a
 * loading dialog shown for the whole request. getdata shows the dialog, requests the array JSON,
 * sends success or failure to the view, and dismisses the dialog in onFinish.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.TuwenInterface;
import com.welmedex.HyperactivityPatient.bean.TuWenBean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuwenPresenter {
    private TuwenInterface mvpview;
    private QMUITipDialog musicDialog;

    public TuwenPresenter(TuwenInterface mvp) {
        this.mvpview = mvp;
        // The cast requires the view to also be a Context, such as an Activity; otherwise the
        // constructor throws ClassCastException.
        musicDialog = new QMUITipDialog.Builder((Context) mvpview)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    public void getdata(Context context, Map map) {
        // Shown before the request starts and closed only in onFinish.
        musicDialog.show();
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        // A null map is replaced with an empty one, so the request is sent with no parameters.
        if (map == null) {
            map = new HashMap<>();
        }
        // Parses the response body as a JSON array of TuWenBean, which arrives in onSucceed as a
        // List.
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, TuWenBean.class);
        httpUtils.request("https://api.example/patient/Personal/imgtext", map, new Callback<List<TuWenBean>>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, List<TuWenBean> data) {
                Log.i("xbc", "onSucceed: " + json);
                // A code other than "200" is reported to the view through onFailed.
                // A null code throws.
                if (code.equals("200")) {
                    mvpview.onsuccess(data);
                } else {
                    mvpview.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport-level failures reach the view the same way as a non-200 code.
                mvpview.onFailed();
            }

            @Override
            public void onFinish(int what) {
                // Closes the dialog after either success or failure.
                musicDialog.dismiss();
            }
        });
    }

}
