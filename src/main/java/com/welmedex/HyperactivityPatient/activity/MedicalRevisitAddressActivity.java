/*
 * Hosts a MedicalPatientAddressFragment for the given revisit id so the patient can enter a
 * delivery address. It closes itself when a patient_medicine_pay_success event arrives, the code
 * MedicalPaymentActivity posts after a medicine payment.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.content.Intent;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.MedicalPatientAddressFragment;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalRevisitAddressActivity extends BaseActivity {
    private String revisitId;

    /**
     * Only revisitId goes into the intent; the type argument is not passed on.
     */
    public   static  void start(Context context,String type,String revisitId){
        Intent intent=new Intent(context,MedicalRevisitAddressActivity.class);
        intent.putExtra("revisitid",revisitId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        revisitId = getIntent().getStringExtra("revisitid");
        setMyTitle("填写收货地址");
        MedicalPatientAddressFragment addressFragment = MedicalPatientAddressFragment.start(revisitId);
        // commitAllowingStateLoss lets the replace run even after state was saved, though that
        // transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, addressFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_clinic_patient;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessed(EventBusModel eventBusModel) {
        if ("patient_medicine_pay_success".equals(eventBusModel.getCode())) {

            removeActivity(this);
        }
    }
}
