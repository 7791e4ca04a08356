/*
 * Fetches the patient's prescription list and reports it through the base view model: SUCCESS with
 * the list, or FAILED with null data.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.PatientPrescribeListModel;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class PatientPrescribeListViewModel extends BaseViewModel<List<PatientPrescribeListModel>,AndroidViewModel> {
    public PatientPrescribeListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 我的处方
     */
    public void getListPrescribe() {
        // Null data after FAILED marks the error case; an empty list from the server is passed on
        // as it is with SUCCESS.
        HsmCallback<List<PatientPrescribeListModel>> callback = new HsmCallback<List<PatientPrescribeListModel>>() {
            @Override
            public void onSuccessful(Call<List<PatientPrescribeListModel>> call, List<PatientPrescribeListModel> body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<List<PatientPrescribeListModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getListPrescribe().enqueue(callback);
    }
}
