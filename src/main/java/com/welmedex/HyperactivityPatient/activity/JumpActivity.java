/*
 * Hosts a chat screen for one conversation, identified by the "targetId" and "title" extras of the
 * launching intent. initView puts a ChatNewFragment built from those extras into R.id.container
 * and posts a "main_read" event carrying targetId. onNewIntent calls initView again, so a running
 * instance switches to the conversation in the new intent. Three main-thread EventBus subscribers
 * each receive every delivered EventBusModel and pick out their own code strings, passing payloads
 * to the current fragment, which is the state they all share.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.ChatNewFragment;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JumpActivity extends BaseActivity {
    Message message;
    ChatNewFragment fragment;
    String targetId = "", title = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_jump;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // getStringExtra returns null when the extra is absent, so the "" defaults are replaced by
        // null in that case.
        targetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");

        //聊天界面
        fragment = new ChatNewFragment(targetId, title);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container, so a repeat call from
        // onNewIntent leaves only the chat for the newest targetId.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        // Reports the opened conversation's targetId on the default bus under "main_read", once
        // per initView call.
        EventBus.getDefault().post(new EventBusModel("main_read", targetId));
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this intent, then re-reads targetId and title and
        // shows the chat for the new conversation.
        setIntent(intent);
        initView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel eventBusModel) {

        String code = eventBusModel.getCode();
        if ("chatmessage".equals(code)) {
            message = (Message) eventBusModel.getObject();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChatMessage(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("Chat_received".equals(code)) {
            String str = (String) eventBusModel.getObject();
            fragment.setChat_received(str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSystemTipMsg(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // "System_tip_msg" carries two strings, read from getObject and getSecondObject, and both
        // go to the fragment together.
        if ("System_tip_msg".equals(code)) {
            String str = (String) eventBusModel.getObject();
            String str2 = (String) eventBusModel.getSecondObject();
            fragment.setdata(str, str2);
        } else if ("rong_chart_list_click".equals(code)) {


        } else if ("imgtext_close".equals(code)) {
            fragment.setclosechat();
        } else if ("imgtext_open".equals(code)) {
            fragment.setopenchat();
        }
    }
}
