/*
 * Fetches the revisit doctor screen model with no arguments and publishes it through the base data
 * LiveData. Status becomes SUCCESS with the model, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitDoctorModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class MedicalRevisitDocViewModel extends BaseViewModel<MedicalRevisitDoctorModel,AndroidViewModel> {
    public MedicalRevisitDocViewModel(Application application) {
        super(application);
    }

    public void getBaseHttpData(){

        HsmCallback<MedicalRevisitDoctorModel> callback = new HsmCallback<MedicalRevisitDoctorModel>() {
            @Override
            public void onSuccessful(Call<MedicalRevisitDoctorModel> call, MedicalRevisitDoctorModel medicalRevisitDoctorModel) {
                // Status is set before data because it is not observable and observers read it
                // when data changes.
                setStatus(Status.SUCCESS);
                setData(medicalRevisitDoctorModel);
            }

            @Override
            public void onFail(Call<MedicalRevisitDoctorModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Null here also replaces any earlier successful model.
                setData(null);
            }
        };

        // Each call starts a new request and nothing cancels an earlier one, so the last callback
        // to arrive sets the final state.
        RetrofitSingleton.get().indexFourOne().enqueue(callback);
    }
}
