/*
 * Reads and saves the patient's address. getAddress reports the loaded address through the base
 * view model's status and data. saveAddress turns the edited address data into a JSON string with
 * fastjson and sends it with an id, then publishes the save response on orderModelMutableLiveData.
 * Because the save response has its own LiveData, a save does not overwrite the loaded address
 * held in the base data.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicalPatientAddressModel;
import com.welmedex.HyperactivityPatient.model.SaveAddressResponseModel;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class PatientAddressViewModel extends BaseViewModel<MedicalPatientAddressModel, AndroidViewModel> {

    /**
     * The save response, or null when the save call fails.
     */
    public MutableLiveData<SaveAddressResponseModel> orderModelMutableLiveData = new MutableLiveData<>();


    public PatientAddressViewModel(@NonNull Application application) {
        super(application);
    }


    public void getAddress() {
        HsmCallback<MedicalPatientAddressModel> callback = new HsmCallback<MedicalPatientAddressModel>() {
            @Override
            public void onSuccessful(Call<MedicalPatientAddressModel> call, MedicalPatientAddressModel body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<MedicalPatientAddressModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getAddress().enqueue(callback);
    }


    /**
     * id is passed through unchanged next to the address JSON.
     */
    public void saveAddress(String id, MedicalPatientAddressModel.Addressdata addressModelContent) {
        HsmCallback<SaveAddressResponseModel> callback = new HsmCallback<SaveAddressResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveAddressResponseModel> call, SaveAddressResponseModel body) {
                orderModelMutableLiveData.setValue(body);
            }

            @Override
            public void onFail(Call<SaveAddressResponseModel> call, Throwable t) {
                super.onFail(call, t);
                orderModelMutableLiveData.setValue(null);
            }
        };

        // The server receives the whole address as one JSON string rather than as separate fields.
        String basePatientRecord = JSONObject.toJSONString(addressModelContent);
        RetrofitSingleton.get().saveAddress(id,basePatientRecord).enqueue(callback);
    }


}
