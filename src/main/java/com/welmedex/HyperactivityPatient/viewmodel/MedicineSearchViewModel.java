/*
 * Runs a fuzzy medicine-name search on the server and reports the result through the base view
 * model: SUCCESS with the matching list, or FAILED with null data.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.MedicineModel;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class MedicineSearchViewModel extends BaseViewModel<List<MedicineModel>, AndroidViewModel> {
    public MedicineSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 药品名称模糊搜素
     */
    public void searchMedicine(String medicineName) {
        // The name goes to the server unchanged, and each search replaces the previous result, so
        // with overlapping searches the response that arrives last is what observers see.
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineSearch(medicineName).enqueue(callback);
    }
}
