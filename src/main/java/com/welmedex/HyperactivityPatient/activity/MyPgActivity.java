/*
 * Menu screen with two rows, one for the sensory evaluation and one for the attention evaluation.
 * It loads no network data. onCreate binds the views with ButterKnife, and onViewClicked opens the
 * matching evaluation screen with a "type" extra.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的评估
 *
 */

public class MyPgActivity extends BaseActivity {

    @BindView(R.id.pg_Attention)
    RelativeLayout pgAttention;
    @BindView(R.id.pg_feel)
    RelativeLayout pgFeel;


    @Override
    protected void initView() {
        setMyTitle("训练报告");
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which links the @BindView fields and the @OnClick
        // handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_pg;
    }

    @OnClick({R.id.pg_feel, R.id.pg_Attention})
    public void onViewClicked(View view) {
        // Only the two row ids are handled; any other view id does nothing.
        switch (view.getId()) {
            //点击事件
            case R.id.pg_feel:
                // The "feel" extra goes to MyFeelPgActivity and "att" goes to AttPgActivity.
                startActivity(new Intent(this, MyFeelPgActivity.class).putExtra("type", "feel"));
                break;
            case R.id.pg_Attention:
                startActivity(new Intent(this, AttPgActivity.class).putExtra("type", "att"));
                break;
        }

    }
}
