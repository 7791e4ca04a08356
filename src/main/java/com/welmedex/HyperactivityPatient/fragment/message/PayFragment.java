/*
 * Lists payment messages fetched from the server and starts PaymentActivity for an unpaid one.
 * initHttpData clears the list and redraws before sending the request. On a "success" message it
 * appends the returned items, or shows the empty view if none came back. Tapping an item whose
 * ispay is "Y" only shows a toast; any other item is marked read, and its payment details are
 * packed into a PaymentData for PaymentActivity. Pull-to-refresh reruns the fetch, while load-more
 * only closes its indicator.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.adapter.PayAdapter;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment;
import com.welmedex.HyperactivityPatient.model.PayModel2;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息界面 -支付
 */
public class PayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.pay_fg_rv)
    RecyclerView mRecyclerview;
    @BindView(R.id.pay_fg_srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.msg_null)
    View nullView;
    /**
     * Handed to the adapter once. It is cleared and refilled in place and never reassigned.
     */
    private List<PayModel2.DataBean> list = new ArrayList<>();
    private PayAdapter payAdapter;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        payAdapter = new PayAdapter(list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerview.setAdapter(payAdapter);
        mSrl.setEnableRefresh(true);
        mSrl.setEnableLoadMore(true);
        mSrl.setOnLoadMoreListener(this);
        mSrl.setOnRefreshListener(this);

        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list as it stood at the last fetch.
                PayModel2.DataBean dataBean = list.get(position);

                // Only an exact "Y" counts as paid. Any other value, such as "N", opens the
                // payment flow.
                if (dataBean.getIspay().equals("Y")) {
                    Toast.makeText(getFragmentContext(), "已完成支付", Toast.LENGTH_SHORT).show();
                } else {
                    PayModel2.DataBean.ExtraBeanX extraBean = dataBean.getExtra();

                    // String.valueOf turns each getter's value into the text form that the
                    // PaymentData constructor is given.
                    String payMoney = String.valueOf(extraBean.getAmount());
                    // The business id sits one level deeper, in the extra nested inside the item's
                    // extra.
                    PayModel2.DataBean.ExtraBeanX.ExtraBean extraBean1 = extraBean.getExtra();

                    String buyType1 = extraBean.getBuytype1();
                    String buyType2 = extraBean.getBuytype2();
                    String couponId = String.valueOf(extraBean.getCouponid());
                    String favourMoney = String.valueOf(extraBean.getFavour());
                    String busId = String.valueOf(extraBean1.getBusid());
                    // The business id is wrapped in a PhoneCallModel with an empty second field,
                    // and the resulting JSON string is passed as PaymentData's last argument.
                    String phoneCallJson = JSONObject.toJSONString(new PhoneCallModel(busId, ""));
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    // The item is marked read and the list redrawn before PaymentActivity starts,
                    // so the row shows as read on return.
                    list.get(position).setRead(true);
                    payAdapter.notifyDataSetChanged();
                    // PaymentData gets the fixed type "buyactivity", then amount, favour, buy type
                    // 1, buy type 2, coupon id and the phone-call JSON, in that order.
                    intent.putExtra("paymentData", new PaymentData("buyactivity", payMoney, favourMoney, buyType1, buyType2, couponId, phoneCallJson));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        // Clearing and notifying before the request removes stale rows at once. The callback then
        // only has to append.
        list.clear();
        payAdapter.notifyDataSetChanged();
        new HttpUtils(getFragmentContext()).request("https://api.clinic.example/patient/personal/msgpay", new HashMap<>(), new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String strJson, String code, Object data) {
                PayModel2 payModel2 = JSON.parseObject(strJson, PayModel2.class);
                if (payModel2.getMsg().equals("success")) {
                    //数据展示
                    List<PayModel2.DataBean> list1 = payModel2.getData();
                    // An empty result shows the empty view and leaves the list empty, since it was
                    // already cleared. Any items hide the view and are appended.
                    if (list1.size() == 0) {
                        nullView.setVisibility(View.VISIBLE);
                    } else {
                        nullView.setVisibility(View.GONE);
                        list.addAll(list1);
                        payAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response response) {

            }
        });
    }




    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes before the asynchronous fetch starts, so it does not wait for the
        // new data.
        mSrl.finishRefresh();
        initHttpData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more fetches nothing. It only closes its indicator.
        mSrl.finishLoadMore();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_pay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the list when the fragment is destroyed.
        list.clear();
    }
}
