/*
 * Loads the medicine configuration list from the server and reports it through the base view
 * model: SUCCESS with the list on success, FAILED with null data on failure.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineSettingViewModel extends BaseViewModel<List<MedicineSettingModel>, AndroidViewModel> {

    public MutableLiveData<String> configSettingLiveData = new MutableLiveData<>();

    public MedicineSettingViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 获取基础数据
     */
    public void getBaseData() {
        // A failure sets the data to null, so observers must treat null as the error case, apart
        // from an empty list that the server may return on success.
        HsmCallback<List<MedicineSettingModel>> callback = new HsmCallback<List<MedicineSettingModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineSettingModel>> call, List<MedicineSettingModel> body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<List<MedicineSettingModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineConfigList().enqueue(callback);
    }
    public void configSettingStatus(String id, boolean status) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                configSettingLiveData.setValue("config_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                configSettingLiveData.setValue(null);
            }
        };
    }


}
