/*
 * Fetches a list of items from a remote endpoint and shows them in a RecyclerView inside a
 * pull-to-refresh layout. initView hands the list field to the adapter, turns on both refresh and
 * load-more, and registers this fragment as the listener for each. initHttpData sends the request,
 * and on a "success" message it refills that same list in place and tells the adapter to redraw.
 * The refresh and load-more handlers call their helper methods and then close their indicators
 * straight away. onDestroy empties the list.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.ActFgAdapter;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment;
import com.welmedex.HyperactivityPatient.model.ActFgModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息界面 -活动
 */
public class ActFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "ActFragment";
/**
 * Created once per instance and never reassigned. The adapter was given this object, so the
 * callback refills it in place instead of replacing it.
 */
private List<ActFgModel.DataBean> list = new ArrayList<ActFgModel.DataBean>() ;
    @BindView(R.id.act_fg_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_fg_srl)
    SmartRefreshLayout mRefreshLayout;

    private ActFgAdapter actFgAdapter;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // The adapter is built from the list before any data arrives, so it starts empty and fills
        // only when onSucceed notifies it.
        actFgAdapter = new ActFgAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerView.setAdapter(actFgAdapter);
        // With both gestures enabled and this fragment set as the listener, pulls and load-mores
        // reach onRefresh and onLoadMore below.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);



        initData();

    }

    @Override
    protected void initHttpData() {
        // The request sends an empty parameter map. Only the success path does anything here;
        // start, finish and failure leave the list unchanged.
        new HttpUtils(getActivity())
                .request(
                        "https://api.clinic.example/patient/index/activity",
                        new HashMap<>(),
                        new Callback() {

                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(String strJson, String code, Object data) {
                                Log.i(TAG, "onSucceed: 活动" + strJson);
                                // The whole raw response string is parsed into ActFgModel; the
                                // code and data arguments of onSucceed are not read.
                                ActFgModel actFgModel = JSON.parseObject(strJson, ActFgModel.class);
                                // Only an exact "success" message updates the list. Any other
                                // message keeps whatever rows are already showing.
                                if (actFgModel.getMsg().equals("success")){
                                    List<ActFgModel.DataBean> actFgModels = actFgModel.getData();
                                    // Clearing before addAll makes each success replace the rows
                                    // rather than append. For example, two successful responses of
                                    // 5 items leave 5 rows, not 10.
                                    list.clear();
                                    list.addAll(actFgModels);
                                    actFgAdapter.notifyDataSetChanged();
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
    public void onDestroy() {
        super.onDestroy();
        // Empties the list when the fragment is destroyed.
        list.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initData() {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_act;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes as soon as refreshData returns, without waiting for any network
        // response.
        refreshData();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same pattern as refresh: the load-more indicator closes right after loadMoreData
        // returns.
        loadMoreData();
        mRefreshLayout.finishLoadMore();
    }

    private void loadMoreData() {
    }

    private void refreshData() {
    }
}
