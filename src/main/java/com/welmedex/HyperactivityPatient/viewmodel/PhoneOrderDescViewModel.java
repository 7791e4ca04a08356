/*
 * Loads the details of one phone consultation by its record id and can cancel that consultation.
 * Details go through the base view model's status and data. The cancel result goes to
 * cancelOrderLiveData, so a cancel does not replace the loaded details.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.PhoneAppointStateData;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class PhoneOrderDescViewModel extends BaseViewModel<PhoneAppointStateData, AndroidViewModel> {

    /**
     * Holds a fixed marker string after a successful cancel and null after a failure; the response
     * body is not used.
     */
    public MutableLiveData<String> cancelOrderLiveData = new MutableLiveData<>();

    public PhoneOrderDescViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取电话咨询详情
     */
    public void getPhoneOrderStateDate(String consultationRecordId) {
        HsmCallback<PhoneAppointStateData> callback = new HsmCallback<PhoneAppointStateData>() {
            @Override
            public void onSuccessful(Call<PhoneAppointStateData> call, PhoneAppointStateData body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<PhoneAppointStateData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().phoneCallDesc(consultationRecordId).enqueue(callback);

    }

    /**
     * The loaded details stay as they were after a cancel; only cancelOrderLiveData changes.
     */
    public void cancelOrder(String consultationRecordId) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                cancelOrderLiveData.setValue("cancem_order_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                cancelOrderLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().phoneCallCancel(consultationRecordId).enqueue(callback);
    }
}
