/*
 * Shows a list of lecture items and opens a video screen for the one tapped. initView builds the
 * RecyclerView with an adapter over the activity's own list. initHttpData requests the lecture
 * categories, parses the JSON reply, fills that same list and then asks the adapter to refresh.
 * The list is the state both paths share: clicks read from it by position, so it must hold the
 * items the adapter is showing.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.ClassRoomAdapter;
import com.welmedex.HyperactivityPatient.model.ClassRoomModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassRoomActivity extends BaseActivity {


    @BindView(R.id.classRoom_rv)
    RecyclerView classRoomRv;

    /**
     * This list is appended to in place and never replaced, so positions reported by the adapter
     * index straight into it.
     */
    private List<ClassRoomModel.DataBean> list = new ArrayList<>();
    private ClassRoomAdapter adapter;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void initView() {
        setMyTitle("知识讲堂");
        //初始化列表
        classRoomRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassRoomAdapter(list);
        classRoomRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's video URL to CRVideoActivity under the extra key "url".
                startActivity(new Intent(ClassRoomActivity.this, CRVideoActivity.class).putExtra("url",list.get(position).getVideourl()));
            }
        });
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        String url = "https://api.clinic.example/patient/Lecture/getCateLists";
        // Sends an empty parameter map. Only onSucceed acts on the reply; the other callbacks are
        // left empty.
        httpUtils.request(url, new HashMap<>(), new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object o) {
                Log.i("xbc", "onSucceed: json" + json + "++++" + o);
                ClassRoomModel model = JSON.parseObject(json,ClassRoomModel.class);
                // Items are added only when the reply's msg is exactly "success"; any other reply
                // leaves the list unchanged. Nothing is cleared first, so a second successful
                // request appends its items after the first set.
                if (model.getMsg().equals("success")) {
                    list.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    /**
     * Receives String events from EventBus on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields only after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
