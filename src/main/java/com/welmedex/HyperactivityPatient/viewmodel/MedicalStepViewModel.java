/*
 * Requests a MedicalStepModel for a patientInfoId via initFourOne and publishes it through the
 * base data LiveData. Status becomes SUCCESS with the model, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalStepModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

/**
 * 基础信息步骤的视图层
 */

public class MedicalStepViewModel extends BaseViewModel<MedicalStepModel,AndroidViewModel> {

    public MedicalStepViewModel(Application application) {
        super(application);
    }

    /**
     * 开始获取网络数据
     */

    public void getHttpData(String patientInfoId) {

        // Sets status before data, since status is not LiveData and observers read it when data
        // changes.
        HsmCallback<MedicalStepModel> callback = new HsmCallback<MedicalStepModel>() {
            @Override
            public void onSuccessful(Call<MedicalStepModel> call, MedicalStepModel medicalStepModel) {
                setStatus(Status.SUCCESS);
                setData(medicalStepModel);
            }

            @Override
            public void onFail(Call<MedicalStepModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        // The id goes to initFourOne unchanged; every call starts a fresh request without
        // cancelling earlier ones.
        RetrofitSingleton.get()
                .initFourOne(patientInfoId)
                .enqueue(callback);
    }
}
