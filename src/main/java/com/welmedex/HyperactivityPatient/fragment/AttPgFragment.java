/*
 * Shows the rows returned for one game id in a vertical list. initView builds the adapter over the
 * shared list and reads the id from the fragment arguments. The base class calls initHttpData
 * after initView, so the id is already set when it is posted as the only request parameter. A
 * successful reply is parsed into FeelPgBean, and its data rows refill the same list before the
 * adapter is told to redraw. The failed, start and finish callbacks do nothing, so an error leaves
 * the list unchanged.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.FeelPgAdapter;
import com.welmedex.HyperactivityPatient.bean.FeelPgBean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttPgFragment extends BaseFragment {

    @BindView(R.id.att_rv)
    RecyclerView attRv;
    private String gameid;
    private FeelPgAdapter feelPgAdapter;
    /**
     * The adapter keeps this same list object, so updates must change it in place rather than
     * assign a new list.
     */
    private List<FeelPgBean.DataBean> list=new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_att_pg;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        feelPgAdapter = new FeelPgAdapter(list);
        attRv.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        attRv.setAdapter(feelPgAdapter);
        Bundle arguments = getArguments();
        // Whoever creates the fragment must put this key in the arguments; a missing key leaves
        // gameid null.
        gameid = arguments.getString("gameid");

    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils= new HttpUtils(getFragmentContext());
        Map<String,String> map=new HashMap<>();
        map.put("gameid",gameid);
        httpUtils.request("https://adhd.healthapp.example/patient/EvaCount/gameinf", map, new Callback() {
            @Override
            public void onStart(int what) {

            }
            @Override
            public void onSucceed(String json, String code, Object data) {
                FeelPgBean feelPgBean = JSON.parseObject(json, FeelPgBean.class);
                String msg = feelPgBean.getMsg();
                Log.i("xbc", "onSucceedQWEQWE: "+feelPgBean);
                // Only a "success" reply adds rows; any other message leaves the list as it was.
                // Rows replace the earlier ones, so a second load does not repeat them.
                if (msg.equals("success")){
                    int size = feelPgBean.getData().size();

                    list.clear();
                    list.addAll(feelPgBean.getData());
                    // Redraws every row, since the whole list content was replaced.
                    feelPgAdapter.notifyDataSetChanged();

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
}
