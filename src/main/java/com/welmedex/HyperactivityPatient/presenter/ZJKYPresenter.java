/*
 * Requests a list of Zjkybean records over HTTP and passes it to a ZJKYInterface view. getdata
 * builds a new HttpUtils for each call, parses the array JSON, and calls onsuccess or onFailed on
 * the view. No loading dialog is shown or dismissed in this flow.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.ZJKYInterface;
import com.welmedex.HyperactivityPatient.model.Zjkybean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZJKYPresenter {
    private ZJKYInterface mvpview;
    private QMUITipDialog musicDialog;

    public ZJKYPresenter(ZJKYInterface mvp) {
        this.mvpview = mvp;
    }

    public void getdata(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        // A null map becomes an empty one, so the request carries no parameters.
        if (map == null) {
            map = new HashMap<>();
        }
        // The body is parsed as a JSON array of Zjkybean and passed on as a List.
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, Zjkybean.class);
        httpUtils.request("https://api.example/patient/Revisit/doctorPescribeOrderList", map, new Callback<List<Zjkybean>>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, List<Zjkybean> data) {
                // A code other than "200" calls onFailed, and a null code
                // throws.
                if (code.equals("200")) {
                    mvpview.onsuccess(data);
                } else {
                    mvpview.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and non-200 codes both end in the view's onFailed.
                mvpview.onFailed();
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

}
