/*
 * Shows the current user's training entries in a pull-to-refresh list and lets each row be
 * deleted, cancelled, paid or opened. initHttpData posts the user's id, token and login flag from
 * App.getUserData with a timestamp, then replaces the shared list with the reply and toggles the
 * empty view. It runs on every onResume and on each pull-down. Row buttons either open another
 * screen or call changeData, which posts a new status for that row and, on success, calls
 * initHttpData again so the list shows the server's new state. Load-more is switched off, so only
 * pull-down refresh triggers a reload from the list gesture.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.TrainingAdapter;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.model.TrainingModel;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rows shown by the adapter, and the same instance is passed to TrainingAdapter. It is filled
     * only in initHttpData's onSucceed and emptied in onDestroy, and click positions index into
     * it.
     */
    private List<TrainingModel.DataBean> list = new ArrayList<>();

    private TrainingAdapter trainingAdapter;
    @BindView(R.id.training_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.training_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.training_null)
    View trainingNull;

    @Override
    protected void initView() {
        setMyTitle("我的训练");
        trainingAdapter = new TrainingAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(trainingAdapter);

        mRefreshLayout.setEnableRefresh(true);    //是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(false);    //是否启用上拉加载功能
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Child clicks are routed by the clicked view's id. position is used as an index into
        // list, so it must match the rows last loaded.
        trainingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.training_item_tv_delete://删除
                        trainingAdapter.notifyDataSetChanged();
                        Toast.makeText(TrainingActivity.this, "删除", Toast.LENGTH_SHORT).show();
                        // Delete sends status 9 for this row's id and cancel sends status 8. The
                        // rows on screen change only after changeData's request succeeds and the
                        // reload returns.
                        int trainid = list.get(position).getId();
                        changeData(trainid, 9);
                        break;

                    case R.id.training_item_tv_cancel://取消
                        int ptrainid = list.get(position).getId();
                        changeData(ptrainid, 8);
                        Toast.makeText(TrainingActivity.this, "取消", Toast.LENGTH_SHORT).show();
                        break;

                    case R.id.training_item_tv_pay://支付
                        PaymentData paymentData;
                        Intent intent = new Intent(TrainingActivity.this, PaymentActivity.class);
                        // The payment screen gets a PaymentData built from this row's payarr under
                        // the fixed type "phone_ask". amount, favour and couponid are turned into
                        // text with String.valueOf, and the two buy types are passed as they are.
                        // The extra is the JSON text of a PhoneCallModel that holds the busid.
                        TrainingModel.DataBean.PayarrBean payarr = list.get(position).getPayarr();
                        String amount = String.valueOf(payarr.getAmount());
                        String favour = String.valueOf(payarr.getFavour());
                        String buytype1 = payarr.getBuytype1();
                        String buytype2 = payarr.getBuytype2();
                        String couponid = String.valueOf(payarr.getCouponid());

                        String busId = String.valueOf(payarr.getExtra().getBusid());
                        PhoneCallModel phoneCallModel = new PhoneCallModel(busId);
                        String extra = JSONObject.toJSONString(phoneCallModel);
                        paymentData = new PaymentData("phone_ask", amount, favour, buytype1, buytype2, couponid, extra);
                        intent.putExtra("paymentData", paymentData);
                        startActivity(intent);
                        Toast.makeText(TrainingActivity.this, "支付", Toast.LENGTH_SHORT).show();


                        break;

                    case R.id.training_item_tv_goTraining://去训练
                        startActivity(new Intent(TrainingActivity.this, TrainingProgramActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Posts the row id as ptrainid and the new status number through HttpUtils. Only onSucceed
     * acts, and it reloads the whole list. A failed request leaves the rows as they were and shows
     * no message.
     */
    private void changeData(final int trainId, final int num) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();

        map.put("ptrainid", trainId);
        map.put("status", num);
        httpUtils.request("https://service.example/patient/Personal/mtrainup", map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                Log.i("xbc", "onSucceed: " + json);
                //获取数据
                initHttpData();
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    @Override
    protected void initHttpData() {

        Map<String, Object> params = new HashMap<String, Object>();
        UserData mUserData = App.getUserData();
        params.put("userid", mUserData.userid);
        params.put("utoken", mUserData.utoken);
        params.put("islogin", mUserData.islogin);
        // The timestamp is whole seconds as text. For example, 1234567890 ms becomes 1234567 after
        // integer division, which is then sent as "1234567".
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        // SafeUtils.rerankMap turns the whole parameter map into the string that RequestObject
        // carries as its second argument. Every value must therefore be in params before this
        // call.
        String sig = SafeUtils.rerankMap(params, true);
        final RequestObject mRequestObject = new RequestObject("https://service.example/patient/" + BaseUrl.mytrain, sig, RequestMethod.POST.toString());
        HttpUtilsNoWait.request(mRequestObject, this, new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("xbc", "onSucceed: " + response);
                // The reply body is parsed with fastjson into TrainingModel. Any msg other than
                // "success" leaves list and views as they were.
                TrainingModel model = JSON.parseObject(response.get(), TrainingModel.class);
                if (model.getMsg().equals("success")) {
                    // An empty result is detected by its text form "[]". In that case list is
                    // cleared and the empty view is shown.
                    if (model.getData().toString().equals("[]")) {
                        list.clear();
                        trainingAdapter.notifyDataSetChanged();
                        trainingNull.setVisibility(View.VISIBLE);
                    } else {
                        // Old rows are dropped before the new ones are added, so a reload never
                        // duplicates entries.
                        list.clear();
                        list.addAll(model.getData());
                        trainingAdapter.notifyDataSetChanged();
                        trainingNull.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_training;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through TrainingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        list.clear();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again each time the screen returns to the foreground, for example after
        // coming back from PaymentActivity or TrainingProgramActivity.
        initHttpData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBusTraining(EventBusModel eventBusModel) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initView; if the callback still fires, it only closes the
        // indicator.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed right after the request is issued, not when the reply arrives.
        // The rows change later, in onSucceed.
        initHttpData();
        refreshLayout.finishRefresh();//结束刷新
    }
}
