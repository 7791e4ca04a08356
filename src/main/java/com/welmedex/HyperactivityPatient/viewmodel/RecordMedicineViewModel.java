/*
 * Fetches one medicine record and submits a new medicine-record entry, each as an asynchronous
 * Retrofit call made through RetrofitSingleton. The fetch reports its outcome through the
 * inherited status and data setters. The submit reports through its own sendHttpLiveData, so
 * observers of the two requests stay separate.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.RecordMedicineModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class RecordMedicineViewModel extends BaseViewModel<RecordMedicineModel, AndroidViewModel> {
    /**
     * Receives "success" after a successful submit and null after a failure, so observers tell the
     * outcomes apart by checking for null.
     */
    private MutableLiveData<String> sendHttpLiveData = new MutableLiveData<>();

    public RecordMedicineViewModel(Application application) {
        super(application);
    }

    /**
     * Returns at once; the result arrives later through the callback.
     */
    public void setHttpValue(String patientMedicineId) {
        Call<RecordMedicineModel> http = RetrofitSingleton.get().getRecordMedicineData(patientMedicineId);
        http.enqueue(new HsmCallback<RecordMedicineModel>() {
            @Override
            public void onSuccessful(Call<RecordMedicineModel> call, RecordMedicineModel response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<RecordMedicineModel> call, Throwable throwable) {
                // Runs the inherited failure handling before this view model clears its data.
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                // Clearing the data on failure means observers never see a stale record from an
                // earlier call as if it were the current result.
                setData(null);
            }
        });
    }

    public void sendHttpData(String drugTime, String remark, String remindType, String appType, String patientNo,
                             String recordMedicineId) {
        Call<String> http = RetrofitSingleton.get().sendRecordMedicineData(drugTime, remark, remindType,
                appType, patientNo, "Y");
        http.enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                // Uses setValue rather than postValue, so this relies on the callback running on
                // the main thread, as LiveData requires.
                sendHttpLiveData.setValue("success");
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                sendHttpLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<String> getSendHttpLiveData() {
        return sendHttpLiveData;
    }
}
