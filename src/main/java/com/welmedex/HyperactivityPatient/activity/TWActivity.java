/*
 * Sets up the picture-and-text consultation screen, which only shows its layout and title and
 * makes no network request.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;

public class TWActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setMyTitle("图文咨询");
    }

    /**
     * Nothing is requested for this screen.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_tw;
    }
}
