/*
 * Lists the user's phone consultation appointments. initView, refreshView and two event codes each
 * call initPhoneCallAsk, which requests the appointment list as a JSON array of MyPhoneCallModel.
 * On a 200 reply, a non-empty list fills the RecyclerView inside the scroll view, while an empty
 * one hides the scroll view and shows the no-message layout. Tapping an item opens
 * PhoneOrderDescActivity with that item's busid.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.PhoneCallOrderNewAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MyPhoneCallModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.MyScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TelephoneConsultationActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.now_call_scroll)
    MyScrollView nowCallScroll;   //外层布局
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setMyTitle("电话咨询");
        nowCallScroll.setVerticalScrollBarEnabled(false);
        initPhoneCallAsk();   //初始化电话咨询
    }

    private void initPhoneCallAsk() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        // The response body is parsed as an array into a List of MyPhoneCallModel, which onSucceed
        // receives as data; no request parameters are sent.
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, MyPhoneCallModel.class);
        httpUtils.request("https://adhd.health-app.example/patient/Personal/appoint", params, new Callback<List<MyPhoneCallModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, List<MyPhoneCallModel> data) {
                Log.i("xbc", "onSucceed: "+json);
                // Called for any successful reply, before the code is checked; codes other than
                // 200 leave both layouts as they were.
                showHaveDateView();
                if (code.equals("200")) {
                    // An empty list prints as [], so this detects that there are no appointments;
                    // data must not be null here.
                    if (!data.toString().equals("[]")) {
                        nowCallScroll.setVisibility(View.VISIBLE);
                        llNoMessage.setVisibility(View.GONE);
                        // Each reload builds a new layout manager and adapter, replacing the
                        // previous list.
                        initRecyclerview(data);  //初始显示电话
                    } else {
                        nowCallScroll.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On network failure the base activity's no-data view is shown; the list layouts
                // are not touched.
                showNoDateView();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * A refresh repeats the same request.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        initPhoneCallAsk();   //初始化电话咨询
    }
    @Override
    protected void initHttpData() {

    }

    /**
     * The click handler starts PhoneOrderDescActivity with the tapped item's busid as the busid
     * extra.
     */
    private void initRecyclerview(List<MyPhoneCallModel> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);   //设置布局管理器

        PhoneCallOrderNewAdapter phoneCallOrderNewAdapter = new PhoneCallOrderNewAdapter(this, data);  //创建适配器
        phoneCallOrderNewAdapter.setOnItemClickListener(new PhoneCallOrderNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,String busid) {
                Intent intent = new Intent(TelephoneConsultationActivity.this, PhoneOrderDescActivity.class);
                intent.putExtra("busid", busid);  //业务标识

                startActivity(intent);
            }
        });
        recyclerview.setAdapter(phoneCallOrderNewAdapter);
    }


    /**
     * Both finish_ask and phone_order_cancel reload the list; other codes are ignored, and a null
     * code would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel event) {

        String code = event.getCode();
        if (code.equals("finish_ask")) {
            initPhoneCallAsk();
        } else if (code.equals("phone_order_cancel")) {
            initPhoneCallAsk();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_telephone_consultation;
    }
}
