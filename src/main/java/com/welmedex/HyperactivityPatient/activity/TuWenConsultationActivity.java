/*
 * Lists consultation rows (TuWenBean) that TuwenPresenter loads. The activity is passed to the
 * presenter as its TuwenInterface, and the presenter reports back through onsuccess or onFailed. A
 * non-empty reply replaces the rows and shows the recycler; an empty or null reply shows the
 * no-data view instead. Tapping a row opens JumpActivity with that row's doctor name as "title"
 * and doctor id as "targetId". refreshView and initHttpData both ask the presenter for data again.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.Interface.TuwenInterface;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.AdapterTuwen;
import com.welmedex.HyperactivityPatient.bean.TuWenBean;
import com.welmedex.HyperactivityPatient.presenter.TuwenPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuWenConsultationActivity extends BaseActivity implements TuwenInterface {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_no_data)
    View view_nodata;
    TuwenPresenter tuwenPresenter;
    List<TuWenBean> list = new ArrayList<>();
    AdapterTuwen adapterTuwen;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_tu_wen_consultation;
    }

    @Override
    protected void initView() {
        setMyTitle("图文咨询");
        // goneAllView runs before any request; onsuccess later calls showHaveDateView and onFailed
        // calls showNoDateView.
        goneAllView();
        tuwenPresenter = new TuwenPresenter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapterTuwen =new AdapterTuwen(R.layout.itemtuwen,list,this);
        recycler.setAdapter(adapterTuwen);
        adapterTuwen.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent();

                // position indexes this.list, the rows set by the last non-empty onsuccess.
                intent.putExtra("title",list.get(position).getDoctorname());
                intent.putExtra("targetId",list.get(position).getDoctorid());
                intent.setClass(TuWenConsultationActivity.this, JumpActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String s) {

    }


    @Override
    protected void initHttpData() {
        // The request passes this activity as the context and null as the second argument.
        tuwenPresenter.getdata(this,null);
    }

    @Override
    public void onsuccess(List<TuWenBean> list) {
        // showHaveDateView runs for both empty and non-empty replies; emptiness is shown by the
        // local no-data view.
        showHaveDateView();
        if (list == null || list.size() ==0){
            // On an empty reply, this.list keeps its old rows; hiding the recycler keeps them out
            // of sight.
            view_nodata.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }else {
            // The rows already in list are replaced by the new items on each load.
            // setNewData is then given that same list.
            this.list.clear();
            this.list.addAll(list);
            adapterTuwen.setNewData(this.list);
            view_nodata.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailed() {
        showNoDateView();
    }
}
