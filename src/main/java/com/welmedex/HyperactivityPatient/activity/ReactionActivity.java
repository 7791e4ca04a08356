/*
 * Lets the patient mark side-effect options for one diary entry and save them. Four option rows
 * each toggle a label in list and swap the matching check icon. initHttpData fetches the saved
 * state for the diary id taken from the intent and pre-marks those options. The confirm button
 * joins list into a comma-separated string and posts it together with the free-text note. list is
 * the one shared selection state: the click listeners and the fetch callback write it, and
 * postHttp reads it.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.ReactionModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReactionActivity extends BaseActivity {

    @BindView(R.id.iv_morning)
    ImageView ivMorning;
    @BindView(R.id.rl_morning)
    RelativeLayout rlMorning;
    @BindView(R.id.ll_appetite)
    LinearLayout llAppetite;
    @BindView(R.id.iv_nooning)
    ImageView ivNooning;
    @BindView(R.id.rl_nooning)
    RelativeLayout rlNooning;
    @BindView(R.id.ll_nausea)
    LinearLayout llNausea;
    @BindView(R.id.iv_evening)
    ImageView ivEvening;
    @BindView(R.id.rl_evening)
    RelativeLayout rlEvening;
    @BindView(R.id.ll_trapped)
    LinearLayout llTrapped;
    @BindView(R.id.iv_night)
    ImageView ivNight;
    @BindView(R.id.rl_night)
    RelativeLayout rlNight;
    @BindView(R.id.ll_else)
    LinearLayout llElse;
    @BindView(R.id.reaction_et)
    EditText reactionEt;
    @BindView(R.id.reaction_ll)
    LinearLayout reactionLl;
    @BindView(R.id.reaction_tv_confirm)
    TextView reactionTvConfirm;
    /**
     * Labels of the currently selected options, in the order they were picked; postHttp sends them
     * in this order. A label is added only when it is absent, so the list holds at most one copy
     * of each.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initView() {
        setMyTitle("不良反应");
        // All four rows use the same toggle, each paired with one icon: llAppetite drives
        // ivMorning, llNausea drives ivNooning, llTrapped drives ivEvening and llElse drives
        // ivNight.
        llAppetite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b records whether the label was already selected. The loop removes every
                // matching entry, and only if none was found is the label added, so one click
                // flips the option. Example: with list [A], a click on A's row leaves [] and the
                // unselected icon; a second click gives [A] and the selected icon.
                boolean b = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("胃口差")) {
                        list.remove(i);
                        ivMorning.setImageDrawable(getDrawable(R.drawable.add_medicine4_unselect));
                        b = true;
                    }
                }

                if (!b) {
                    list.add("胃口差");
                    ivMorning.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                }


            }
        });
        // Same toggle, for the label shown by ivEvening.
        llTrapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("困倦")) {
                        list.remove(i);
                        ivEvening.setImageDrawable(getDrawable(R.drawable.add_medicine4_unselect));
                        b = true;
                    }
                }
                if (!b) {
                    list.add("困倦");
                    ivEvening.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                }

            }
        });
        // Same toggle, for the last option, whose icon is ivNight; its free text lives in
        // reactionEt.
        llElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("其他")) {
                        list.remove(i);
                        ivNight.setImageDrawable(getDrawable(R.drawable.add_medicine4_unselect));
                        b = true;
                    }
                }
                if (!b) {
                    list.add("其他");
                    ivNight.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                }
            }
        });
        // Same toggle, for the label shown by ivNooning.
        llNausea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("恶心")) {
                        list.remove(i);
                        ivNooning.setImageDrawable(getDrawable(R.drawable.add_medicine4_unselect));
                        b = true;
                    }
                }
                if (!b) {
                    list.add("恶心");
                    ivNooning.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                }
            }
        });
        // Only this button saves anything; until it is pressed, toggling changes local state
        // alone.
        reactionTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postHttp();
            }
        });
    }

    /**
     * Sends the selection to the save endpoint. The activity closes only when the reply's msg is
     * success; any other reply, or a failed request, leaves the screen open with no message.
     */
    private void postHttp() {
//        保存不良反应
        StringBuffer content = new StringBuffer();
        // Joins the labels with commas and no trailing separator: [A, B, C] becomes A,B,C, a
        // single label gives just that label, and an empty list gives an empty string.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                content.append(list.get(i));
            } else {
                content.append(list.get(i) + ",");
            }
        }

        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        // The diary id is read from the intent extra named draryid and is sent as diaryid;
        // initHttpData uses the same lookup when loading.
        params.put("diaryid", getIntent().getStringExtra("draryid"));
        params.put("content", content);
        // The note is sent whether or not the last option is selected.
        params.put("extra", reactionEt.getText().toString());
        httpUtils.request("https://api.example/patient/Medicine/saveMedicineEffect", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                Log.i("xbc", "onSucceed: " + result);
                // Only the msg field decides success; the code and data arguments are not
                // consulted.
                JSONObject jsonObject = JSON.parseObject(result);
                String s = jsonObject.getString("msg");
                if (s.equals("success")) {
                    Toast.makeText(ReactionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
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


    @Override
    protected void initHttpData() {
//        获取网络
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        params.put("diaryid", getIntent().getStringExtra("draryid"));
        httpUtils.request("https://api.example/patient/Medicine/getMedicineEffect", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                Log.i("xbc", "onSucceed: " + result);
                // The whole response is parsed into ReactionModel. Its data holds one entry per
                // option, each with a name and an isselect flag; only the last option's extra note
                // is read.
                ReactionModel reactionModel = JSON.parseObject(result, ReactionModel.class);
                if (reactionModel.getMsg().equals("success")) {
                    List<ReactionModel.DataBean> data1 = reactionModel.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        String name = data1.get(i).getName();
                        if (name.equals("胃口差")){
                            // Only a flag of exactly Y marks an option. Any other value leaves the
                            // option as it is, so the reply never clears a current selection.
                            if (data1.get(i).getIsselect().equals("Y") && !list.contains("胃口差")){
                                list.add("胃口差");
                                ivMorning.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                            }
                        }else if (name.equals("恶心")){
                            if (data1.get(i).getIsselect().equals("Y") && !list.contains("恶心")){
                                list.add("恶心");
                                ivNooning.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                            }
                        }else if (name.equals("困倦")){
                            if (data1.get(i).getIsselect().equals("Y") && !list.contains("困倦")){
                                list.add("困倦");
                                ivEvening.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                            }
                        }else if (name.equals("其他")){
                            if (data1.get(i).getIsselect().equals("Y") && !list.contains("其他")){
                                list.add("其他");
                                ivNight.setImageDrawable(getDrawable(R.drawable.add_medicine4_select));
                                // The note is restored only together with the last option, and
                                // only when this reply newly marks that option.
                                reactionEt.setText(data1.get(i).getExtra());
                            }
                        }
                    }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void show(String a) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through ReactionActivity_ViewBinding,
        // looking the views up in the window's decor view, so it comes after super.onCreate. These
        // fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_reaction;
    }

}
