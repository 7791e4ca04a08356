/*
 * Fetches a list of MedicalStep4Model for a presId via sendPrescribeDetail and publishes it
 * through the base data LiveData. Status becomes SUCCESS with the list, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalStep4Model;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicalStep4ViewModel extends BaseViewModel<List<MedicalStep4Model>,AndroidViewModel> {
    public MedicalStep4ViewModel(Application application) {
        super(application);
    }

    public void getHttpData(String presId) {

        // Status is set first, since it is a plain field that observers read when the list
        // changes.
        HsmCallback<List<MedicalStep4Model>> callback = new HsmCallback<List<MedicalStep4Model>>() {
            @Override
            public void onSuccessful(Call<List<MedicalStep4Model>> call, List<MedicalStep4Model> medicalStep4Models) {
                setStatus(Status.SUCCESS);
                setData(medicalStep4Models);
            }

            @Override
            public void onFail(Call<List<MedicalStep4Model>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Failure stores null rather than an empty list, so a null check is how observers
                // spot it.
                setData(null);
            }
        };

        RetrofitSingleton.get().sendPrescribeDetail(presId).enqueue(callback);
    }
}
