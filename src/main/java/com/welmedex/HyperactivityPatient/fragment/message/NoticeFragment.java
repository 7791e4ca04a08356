/*
 * Shows notices kept in the local database as a pull-to-refresh list, with an empty-state view
 * when none are stored. initHttpData reads every stored notice entity and parses each one's JSON
 * string into a NoticeModel. It rebuilds the static list in place, switches between the empty view
 * and the RecyclerView, and notifies the adapter. The reload runs on every onResume and on both
 * refresh and load-more, so each of these rereads the whole table rather than fetching a further
 * page. Tapping an item reads that notice's push type.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.NoticeAdapter;
import com.welmedex.HyperactivityPatient.bean.MessageBean;
import com.welmedex.HyperactivityPatient.entitiy.NoticeEntity;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.NoticeModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息界面 -通知
 */
public class NoticeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.act_fg_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.notice_fg_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.msg_null)
    View noDataView;
    /**
     * The list is static, so every instance shares it; each instance has its own adapter.
     * onDestroy on any instance empties the list for all of them.
     */
    private static List<NoticeModel> list = new ArrayList<>();
    private NoticeAdapter noticeAdapter ;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // The adapter is built on the static list shared by all instances, so a reload in any
        // instance changes what this adapter holds.
        noticeAdapter = new NoticeAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerView.setAdapter(noticeAdapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);


        initData();


        // position indexes the shared list, which initHttpData rebuilt on the last reload.
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the push types are recognised, but no action is taken for them yet
                String push_type = list.get(position).getPushtype();
                // A notice without a push type returns here, before equals is called on a null
                // string.
                if (push_type == null) {
                    return;
                }
                if (push_type.equals("push100")||push_type.equals("push101")){

                }else if (push_type.equals("push200")||push_type.equals("push201")){

                }else if (push_type.equals("push202")||push_type.equals("push203")){

                }else if (push_type.equals("push204")){
                }



            }
        });

    }



    private void initData() {

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }




    @Override
    protected void initHttpData() {
        // Clearing first makes each reload a full replacement. For example, 3 stored notices
        // loaded twice still give 3 rows.
        list.clear();
        //从数据库获取数据
        List<NoticeEntity> entityList = App.getInstance().getDaoSession().getNoticeEntityDao().loadAll();
        // Rows follow the order returned by loadAll. Each entity holds one notice as a JSON
        // string.
        for (NoticeEntity temp : entityList) {
            String string = temp.getNoticeString();
            Log.i("xbc", "initHttpData: "+string);
            NoticeModel noticeModel = JSON.parseObject(string, NoticeModel.class);
            list.add(noticeModel);
        }
        // The empty view and the RecyclerView are switched against each other, so exactly one of
        // them is visible after a reload.
        if (list.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Called after the visibility switch whether or not the list is empty, so cleared rows
        // disappear too.
        noticeAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus delivers MessageBean events to this method on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeAdd(MessageBean event) {

    }




    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // greenDAO's loadAll reads synchronously, so the list is already rebuilt when the refresh
        // indicator closes.
        initHttpData();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more runs the same full reload as refresh instead of adding a further page.
        initHttpData();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the list is static, this also empties the rows behind adapters in any other live
        // instance.
        list.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up notices that were stored while the fragment was not
        // showing.
        initHttpData();

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_notice;
    }
}
