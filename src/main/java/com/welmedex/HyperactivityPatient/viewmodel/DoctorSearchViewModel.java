/*
 * Runs the doctor search request for a query string and publishes the result through the base data
 * LiveData. Status becomes SUCCESS with the model, or FAILED with null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.DoctorSearchModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class DoctorSearchViewModel extends BaseViewModel<DoctorSearchModel,AndroidViewModel> {
    public DoctorSearchViewModel(Application application) {
        super(application);
    }

    public void setHttpValue(String searchValue) {
        RetrofitSingleton.get().getDoctorData(searchValue)
                .enqueue(new HsmCallback<DoctorSearchModel>() {
                    @Override
                    public void onSuccessful(Call<DoctorSearchModel> call, DoctorSearchModel doctorSearchModel) {
                        // Status goes first because it is a plain field; observers woken by
                        // setData read it through getStatus().
                        setStatus(Status.SUCCESS);
                        setData(doctorSearchModel);
                    }

                    @Override
                    public void onFail(Call<DoctorSearchModel> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        // Null is the failure signal, so observers must check status or null
                        // before using the value.
                        setData(null);
                    }
                });
    }
}
