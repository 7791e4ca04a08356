/*
 * Sends two chat requests, one to enter a chat room and one to load chat history. Each uses a
 * fresh HttpUtils and replaces null parameters with an empty map. Only responses with code "200"
 * reach the ChatInterface view; other codes are dropped without notice. Only the history request
 * reports failures to the view.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.ChatInterface;
import com.welmedex.HyperactivityPatient.bean.ChatinitBean;
import com.welmedex.HyperactivityPatient.model.HistoryModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatPresenter {

    private ChatInterface mvpView;


    private QMUITipDialog musicDialog;

    public ChatPresenter(ChatInterface mvpView) {
        this.mvpView = mvpView;
    }

    //开始数据请求
    public void getdata(Context context, Map params) {

        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (params == null) {
            params = new HashMap();
        }
        // The room response is parsed as a single ChatinitBean object.
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, ChatinitBean.class);
        // Uses a full literal address instead of a BaseUrl constant.
        httpUtils.request("https://service.example/patient/Imgtext/intoChatroom", params, new Callback<ChatinitBean>() {
            @Override
            public void onStart(int responseCode) {

            }

            @Override
            public void onSucceed(String resultJson, String code, ChatinitBean listBean) {
                if (!code.equals("200")) {
                    return;
                }
                // The room data reaches the view through onSuccessMusic.
                mvpView.onSuccessMusic(listBean);
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {

            }

            @Override
            public void onFinish(int responseCode) {

            }
        });

    }
    //用户回话
    public void getchatlistdata(Context context, Map params) {

        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (params == null) {
            params = new HashMap();
        }
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, HistoryModel.DataBean.class);
        httpUtils.request("https://service.example/patient/Imgtext/getChatRecord", params, new Callback<HistoryModel.DataBean>() {
            @Override
            public void onStart(int responseCode) {

            }
            @Override
            public void onSucceed(String resultJson, String code, HistoryModel.DataBean listBean) {
                // Logging happens before the code check, so every success callback is logged,
                // including ones whose code is not "200".
                Log.e("json", "json:"+resultJson);
                if (!code.equals("200")) {
                    return;
                }
                mvpView.onSuccessHistory(listBean);
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                // Failure is reported with an empty message, so the view gets no error detail.
                mvpView.onFailure("");
            }

            @Override
            public void onFinish(int responseCode) {

            }
        });

    }

}
