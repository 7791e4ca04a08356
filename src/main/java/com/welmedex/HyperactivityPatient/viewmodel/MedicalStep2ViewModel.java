/*
 * Requests a MedicalStep2Model for a given presId through waitDoctorRing and publishes it through
 * the base data LiveData. Status becomes SUCCESS with the model, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalStep2Model;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

/**
 * 等待医生接诊的页面
 */

public class MedicalStep2ViewModel extends BaseViewModel<MedicalStep2Model,AndroidViewModel> {
    public MedicalStep2ViewModel(Application application) {
        super(application);
    }

    /**
     * 开始获取网络数据
     */

    public void getHttpData(String presId) {

        // The callback sets status before data, so observers that read getStatus() on a data
        // change see the new state.
        HsmCallback<MedicalStep2Model> callback = new HsmCallback<MedicalStep2Model>() {
            @Override
            public void onSuccessful(Call<MedicalStep2Model> call, MedicalStep2Model medicalStep2Model) {
                setStatus(Status.SUCCESS);
                setData(medicalStep2Model);
            }

            @Override
            public void onFail(Call<MedicalStep2Model> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Null marks failure and overwrites any earlier model.
                setData(null);
            }
        };

        // presId is passed unchanged, and each call starts a new request without cancelling an
        // earlier one.
        RetrofitSingleton.get().waitDoctorRing(presId).enqueue(callback);
    }
}
