/*
 * Loads the first revisit step's model with no parameters and publishes it through the base data
 * LiveData. Status becomes SUCCESS with the model, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitStep1Model;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class MedicalStep1ViewModel extends BaseViewModel<MedicalRevisitStep1Model,AndroidViewModel> {
    public MedicalStep1ViewModel(Application application) {
        super(application);
    }

    /**
     * Takes no argument; each call enqueues one request, whose callback sets status and then data.
     */
    public void setHttpValue() {
        RetrofitSingleton.get().getStep1Data()
                .enqueue(new HsmCallback<MedicalRevisitStep1Model>() {
                    @Override
                    public void onSuccessful(Call<MedicalRevisitStep1Model> call, MedicalRevisitStep1Model medicalRevisitStep1Model) {
                        setStatus(Status.SUCCESS);
                        setData(medicalRevisitStep1Model);
                    }

                    @Override
                    public void onFail(Call<MedicalRevisitStep1Model> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        // Observers must treat null as failure, since a failed request overwrites
                        // any earlier model.
                        setData(null);
                    }
                });
    }
}
