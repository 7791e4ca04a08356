package com.welmedex.HyperactivityPatient.view;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.DoctorAskMyDoctorModel;
import com.welmedex.HyperactivityPatient.model.DoctorIndexModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;

import java.util.List;

/**
 * Screen contract for the doctor (hospitalize) home page. As a LifecycleOwner, it also supplies
 * the lifecycle that the presenter's observers bind to.
 */
public interface HospitalizeView extends LifecycleOwner {

    void showGetDataSuccess(DoctorIndexModel data);

    void showNextPagerSuccess(List<DoctorInfoModel> doctors);

    void showEvaluateAlert(String needapi, String evaids);

    void showToastMsg(String msg);

    void updateMyDoctor(DoctorAskMyDoctorModel data, boolean isFrist, String consult, String revisit);

    void onRequestFinish();

    void showError();

    void showCallAlert(String step, String busid, String type, String msg);

    void initCallStep(String step, String busid);

    void goToEvaluate(String evaids);

    void showLoading();
}
