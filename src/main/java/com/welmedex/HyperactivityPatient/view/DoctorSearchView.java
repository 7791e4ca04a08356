package com.welmedex.HyperactivityPatient.view;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;

import java.util.List;

/**
 * Screen contract for the doctor search. As a LifecycleOwner, it also supplies the lifecycle that
 * the presenter's observers bind to.
 */
public interface DoctorSearchView extends LifecycleOwner {

    void showInitView(List<DoctorInfoModel> hot, List<DoctorInfoModel> all);

    void showNoDoctorView();

    void showHaveDoctorView(List<DoctorInfoModel> data);
}
