/*
 * Shows the sensory-integration training evaluation as a single-column list loaded from one server
 * endpoint. initView builds the adapter around the shared list field and sets the request url.
 * initHttpData reads that url, so initView has to run first or the request gets a null url. A
 * successful response is parsed with fastjson and appended to the same list, and the adapter is
 * then told to redraw.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.FeelPgAdapter;
import com.welmedex.HyperactivityPatient.bean.FeelPgBean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 感觉统合训练评估
 */

public class MyFeelPgActivity extends BaseActivity {


    @BindView(R.id.feel_rv_pg)
    RecyclerView feelRvPg;

    private String type;
    private String url;
    private FeelPgAdapter feelPgAdapter;
    /**
     * The adapter receives this exact list instance in initView, so rows appear by adding to it
     * and notifying the adapter, not by assigning a new list.
     */
    private List<FeelPgBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        feelPgAdapter = new FeelPgAdapter(list);
        feelRvPg.setLayoutManager(new LinearLayoutManager(this));//标准单列式
        feelRvPg.setAdapter(feelPgAdapter);
        setMyTitle("感觉统合训练评估");
        // Assigned here and read only by initHttpData; the request depends on this running first.
        url = "https://api.clinic.example/patient/EvaCount/train";
    }
    private void initStandardRcy() {

    }
    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        // Left empty, so the request carries no parameters.
        Map<String, Object> params = new HashMap<>();

        httpUtils.request(url, params, new Callback() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onSucceed(String result, String statusCode, Object object) {

                // fastjson maps the raw response string onto FeelPgBean; its msg field decides
                // whether rows are added.
                FeelPgBean bean = JSON.parseObject(result, FeelPgBean.class);
                String str = bean.getMsg();
                Log.i("xbc", "onSucceed: " + bean);
                // Only a msg of exactly "success" adds rows; any other msg leaves the list as it
                // was and shows nothing to the user.
                if (str.equals("success")) {
                        int size = bean.getData().size();
                        // Appends rather than replaces, so a second call to initHttpData would
                        // list the same entries twice.
                        list.addAll(bean.getData());
                        feelPgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int requestCode, Response response) {

            }

            @Override
            public void onFinish(int requestCode) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String msg) {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_feel_pg;

    }
}
