/*
 * Loads medicine data for a list screen through two requests. getBaseHttpData fetches one
 * MedicineData object and reports it with a status through the base view model. getMedicineList
 * fetches the medicines of one type id into medicineTypeListLiveData. The two results use separate
 * channels, so each can be observed on its own.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicineData;
import com.welmedex.HyperactivityPatient.model.MedicineModel;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineListViewModel extends BaseViewModel<MedicineData, AndroidViewModel> {
    /**
     * Medicines of the last requested type, or null after a failed request.
     */
    public MutableLiveData<List<MedicineModel>> medicineTypeListLiveData = new MutableLiveData<>();

    public MedicineListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取基础数据
     */
    public void getBaseHttpData() {
        HsmCallback<MedicineData> callback = new HsmCallback<MedicineData>() {
            @Override
            public void onSuccessful(Call<MedicineData> call, MedicineData body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<MedicineData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineList().enqueue(callback);
    }

    /**
     * Each call replaces the previous list rather than adding to it; when calls overlap, the
     * response that arrives last wins.
     */
    public void getMedicineList(String typeId) {
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> body) {
                medicineTypeListLiveData.setValue(body);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable t) {
                super.onFail(call, t);
                medicineTypeListLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineTypeList(typeId).enqueue(callback);
    }
}
