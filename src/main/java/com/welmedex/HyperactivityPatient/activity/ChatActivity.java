package com.welmedex.HyperactivityPatient.activity;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.ChatFragment;

/**
 * Customer-service chat from the home page. ChatFragment brings its own title bar with a back
 * button, so the base title bar is hidden.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_jump;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ChatFragment()).commit();
    }

    @Override
    protected void initHttpData() {

    }
}
