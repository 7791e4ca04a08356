/*
 * Chooses which step fragment of a revisit to show, using either the stage passed in the intent or
 * the stage read from the server. initView reads the intent and starts observing the view model,
 * and initHttpData then either asks the server (refresh true) or shows the given stage at once.
 * Each successful reply replaces stage and, when not empty, revisitid, then swaps the fragment.
 * EventBus events open the sex picker, record the id of a newly saved revisit, and read the stage
 * again after an appointment or payment.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.MedicalRevisitStep1Fragment;
import com.welmedex.HyperactivityPatient.fragment.MedicalRevisitStep2Fragment;
import com.welmedex.HyperactivityPatient.fragment.MedicalRevisitStep3Fragment;
import com.welmedex.HyperactivityPatient.fragment.MedicalRevisitStep4Fragment;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicalStepModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalStepViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The revisit steps: stage "1" fills in the record, "2" waits for the doctor's call, "3" reviews
 * and pays the prescription, "4" tracks the delivery; any other stage starts at step 1. After a
 * payment the stage is read again from the server, which moves it on.
 */
public class MedicalRevisitStepActivity extends BaseActivity {
    /**
     * Compared as a string in showStage, so null or any unknown value lands on step 1.
     */
    private String stage;
    private String revisitid;
    private MedicalStepViewModel viewModel;
    private OptionsPickerView sexOptions;

    /**
     * With refresh true the stage is first read from the server for revisitid instead of taken
     * from the caller.
     */
    public static void start(Context context, boolean refresh, String stage, String revisitid) {
        Intent intent = new Intent(context, MedicalRevisitStepActivity.class);
        intent.putExtra("refresh", refresh);
        intent.putExtra("stage", stage);
        intent.putExtra("revisitid", revisitid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_clinic_patient;
    }

    @Override
    protected void initView() {
        setMyTitle("复诊配药");
        stage = getIntent().getStringExtra("stage");
        revisitid = getIntent().getStringExtra("revisitid");
        // BaseActivity.onCreate calls initView before initHttpData, so viewModel is set by the
        // time initHttpData uses it.
        viewModel = ViewModelProviders.of(this).get(MedicalStepViewModel.class);
        viewModel.getData().observe(this, new Observer<MedicalStepModel>() {
            @Override
            public void onChanged(MedicalStepModel medicalStepModel) {
                // Only a successful reply with a body moves the screen; a failed one leaves the
                // current step in place.
                if (viewModel.getStatus() == Status.SUCCESS && medicalStepModel != null) {
                    stage = medicalStepModel.stage;
                    // An empty id in the reply keeps the one already held, such as the id recorded
                    // after step 1 was saved.
                    if (!TextUtils.isEmpty(medicalStepModel.revisitid)) {
                        revisitid = medicalStepModel.revisitid;
                    }
                    showStage();
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        if (getIntent().getBooleanExtra("refresh", false)) {
            viewModel.getHttpData(revisitid);
        } else {
            showStage();
        }
    }

    private void showStage() {
        Fragment fragment;
        // Step 2 gets the id as a fragment argument, steps 3 and 4 get it through their start
        // factories, and step 1 gets none.
        if ("2".equals(stage)) {
            fragment = new MedicalRevisitStep2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("revisitid", revisitid);
            fragment.setArguments(bundle);
        } else if ("3".equals(stage)) {
            fragment = MedicalRevisitStep3Fragment.start(revisitid);
        } else if ("4".equals(stage)) {
            fragment = MedicalRevisitStep4Fragment.start(revisitid);
        } else {
            fragment = new MedicalRevisitStep1Fragment();
        }
        // replace drops the previous step's fragment; commitAllowingStateLoss lets a reply that
        // arrives after the state is saved still switch the step instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commitAllowingStateLoss();
    }

    /**
     * Step 1 asks here for the sex picker and gets the choice back as an Integer (0 男, 1 女).
     */
    private void showSexPicker() {
        // The picker is built on the first request and reused for later ones.
        if (sexOptions == null) {
            final ArrayList<String> sex = new ArrayList<>();
            sex.add("男");
            sex.add("女");
            sexOptions = new OptionsPickerView(this);
            sexOptions.setPicker(sex);
            sexOptions.setCyclic(false);
            sexOptions.setSelectOptions(0);
            sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The picker has a single column, so only options1 carries the choice.
                    EventBus.getDefault().post(new EventBusModel("medical_revisit_step_select_sex", options1));
                }
            });
        }
        sexOptions.show();
    }

    /**
     * No resumed check here, unlike onHttpEvent, so these events are handled even while another
     * screen is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepEvent(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("medical_revisit_step_show_sex".equals(code)) {
            showSexPicker();
        } else if ("medical_save_info_success".equals(code)) {
            // The record of step 1 is saved; the revisit now has its id.
            revisitid = (String) eventBusModel.getObject();
        } else if ("patient_appointment_success".equals(code) || "patient_medicine_pay_success".equals(code)) {
            // The new reply goes through the observer in initView, which moves the screen to
            // whatever stage the server now reports.
            viewModel.getHttpData(revisitid);
        }
    }
}
