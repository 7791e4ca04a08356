/*
 * Loads prescription details for a revisit through two separate Retrofit requests, each with its
 * own result type. The older request publishes through the inherited status and data setters. The
 * newer request publishes to the public medicalStep3ModelMutableLiveData. Observers must pick the
 * channel that matches the method they called.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalStep3Model;
import com.welmedex.HyperactivityPatient.model.PatientPrescribeModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class RevisitMedicineDetailViewModel extends BaseViewModel<PatientPrescribeModel, AndroidViewModel> {
    /**
     * Public and mutable, so any holder can also write to it. It is set to the response on success
     * and to null on failure.
     */
    public MutableLiveData<MedicalStep3Model> medicalStep3ModelMutableLiveData = new MutableLiveData<>();

    public RevisitMedicineDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Results reach observers through the base view model's status and data, not through
     * medicalStep3ModelMutableLiveData.
     */
    public void getMedicineDetail(String medicalId) {
        HsmCallback<PatientPrescribeModel> callback = new HsmCallback<PatientPrescribeModel>() {
            @Override
            public void onSuccessful(Call<PatientPrescribeModel> call, PatientPrescribeModel response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<PatientPrescribeModel> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                // Null data with FAILED status lets observers drop any prescription shown from an
                // earlier successful call.
                setData(null);
            }
        };
        RetrofitSingleton.get().getPatientPrescribe(medicalId)
                .enqueue(callback);
    }

    /**
     * Works independently of getMedicineDetail. Calling both starts two requests whose results
     * arrive on different channels.
     */
    public void getMedicineDetailNew(String id) {
        HsmCallback<MedicalStep3Model> callback = new HsmCallback<MedicalStep3Model>() {
            @Override
            public void onSuccessful(Call<MedicalStep3Model> call, MedicalStep3Model response) {
                medicalStep3ModelMutableLiveData.setValue(response);
            }

            @Override
            public void onFail(Call<MedicalStep3Model> call, Throwable throwable) {
                super.onFail(call, throwable);
                // A null value marks failure, so observers must check for null before reading the
                // model.
                medicalStep3ModelMutableLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().costPrescribeFourOne(id)
                .enqueue(callback);
    }
}
