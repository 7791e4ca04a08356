/*
 * Loads the home-screen data and the doctor list, and saves a chosen main doctor, over HTTP;
 * results go to a CbtiInterface view or to EventBus subscribers. Each request builds its own
 * HttpUtils, replaces null parameters with an empty map and sets the JSON parse type before it
 * sends. After a successful home load, judge posts a version-update event and a notice event, each
 * at most once for the life of the presenter, guarded by the showVersion and showGuide flags.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.CbtiInterface;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.CbtiHomeModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CbtiPresenter {
    private static final String TAG = "CbtiPresenter";
    private CbtiInterface cbtiView;
    /**
     * One-shot flags, cleared on first use, so later refreshes through getdata do not post the
     * version or notice events again.
     */
    private boolean showVersion = true;
    private boolean showGuide = true;
    public CbtiPresenter(CbtiInterface cbtiView) {
        this.cbtiView = cbtiView;
    }

    public void getdata(Context context, Map params) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (params == null) {
            params = new HashMap();
        }
        // OBJECT_JSON is paired with a single-object callback; ARRAY_JSON below is paired with a
        // list callback.
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, CbtiHomeModel.class);
        // Unlike the other two requests, this URL constant is used without BASE_URL in front of
        // it.
        httpUtils.request(BaseUrl.getIndexData, params, new Callback<CbtiHomeModel>() {
            @Override
            public void onStart(int responseCode) {

            }

            @Override
            public void onSucceed(String resultJson, String code, CbtiHomeModel cbtiHomeModel) {
                // Only a "200" code reaches the view; other codes return without calling
                // success or fail.
                if (!code.equals("200")) {
                    return;
                }

                if (cbtiHomeModel != null) {

                    // Stores getCustomrongkey() under "kf_rongkey" through UserSPUtil before the
                    // view receives the model.
                    UserSPUtil.put("kf_rongkey", cbtiHomeModel.getCustomrongkey());
                    cbtiView.success(cbtiHomeModel);
                    // judge runs after the view update, so subscribers act on the same model the
                    // view has just received.
                    judge(cbtiHomeModel);
                } else {
                    Log.e("数据", "解析错误");
                }
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                // onFinish also calls stopRefresh, so both paths end the refresh indicator.
                cbtiView.fail();
                cbtiView.stopRefresh();
            }

            @Override
            public void onFinish(int responseCode) {
                cbtiView.getDataFinish();
                cbtiView.stopRefresh();
            }
        });
    }
    public void getdoctorlist(Context context, Map params) {

        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (params == null) {
            params = new HashMap();
        }
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, DoctorInfoModel.class);
        String url = BaseUrl.BASE_URL + BaseUrl.getDoctorLists;
        httpUtils.request(url, params, new Callback<List<DoctorInfoModel>>() {
            @Override
            public void onStart(int responseCode) {

            }

            @Override
            public void onSucceed(String resultJson, String code, List<DoctorInfoModel> doctorList) {
                // A non-200 code leaves the view's doctor list unchanged, and failures are not
                // reported.
                if (!code.equals("200")) {
                    return;
                }
                cbtiView.setDoctors(doctorList);
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {

            }

            @Override
            public void onFinish(int responseCode) {

            }
        });
    }
    /**
     * Saves the main doctor and tells other screens through a "refresh_my_info_all" event. The
     * view itself is never called here, and failures are ignored.
     */
    public void saveDoctor(Context context, Map params) {

        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (params == null) {
            params = new HashMap();
        }
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, DoctorInfoModel.class);
        String url = BaseUrl.BASE_URL + BaseUrl.saveMainDoctor;
        httpUtils.request(url, params, new Callback<DoctorInfoModel>() {
            @Override
            public void onStart(int responseCode) {

            }

            @Override
            public void onSucceed(String resultJson, String code, DoctorInfoModel doctorList) {
                // Posts the refresh event on any success callback, without checking the code.
                EventBus.getDefault().post(new EventBusModel("refresh_my_info_all", null));
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {

            }

            @Override
            public void onFinish(int responseCode) {

            }
        });

    }




    /**
     * 版本更新
     *
     * @param dataBean
     */
    private void judgeVersion(CbtiHomeModel.VersionBean dataBean) {
        // The version code is split on dots, for example "2.1.3" into ["2", "1", "3"]. The dot is
        // escaped because split takes a regular expression. CommentUtil.shouldDownLoad then
        // decides from those parts whether the update event is posted. A null version bean or code
        // would throw here.
        String code = dataBean.getCode();
        String[] strings = code.split("\\.");
        if (CommentUtil.shouldDownLoad(App.getInstance(), strings)) {
            EventBus.getDefault().post(new EventBusModel("main_version_data", dataBean));
        }

    }

    /**
     * Each flag is cleared before its action runs, so if judgeVersion throws, the version check is
     * still not retried on the next load.
     */
    public void judge(CbtiHomeModel cbtiHomeModel) {
        if (showVersion) {
            showVersion = false;
            //版本升级
            judgeVersion(cbtiHomeModel.getVersion());
        }
        if (showGuide) {
            showGuide = false;
            //轮播图
            EventBus.getDefault().post(new EventBusModel("Refresh_ad_datas", cbtiHomeModel.getNotice()));
        }


    }
}
