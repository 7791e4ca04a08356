/*
 * Hosts a HospitalizeFragment in the container view with the title bar hidden and the system bars
 * set up by ImmersionBar; it loads no data itself.
 */
package com.welmedex.HyperactivityPatient.activity;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.HospitalizeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorListActivity extends BaseActivity {

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        hideTitleBar();
        // replace drops any fragment already in the container, so only this one is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new HospitalizeFragment());
        transaction.commit();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String str){

    }
}
