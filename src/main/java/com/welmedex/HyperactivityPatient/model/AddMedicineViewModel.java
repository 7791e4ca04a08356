/*
 * Runs three medicine-diary requests for a screen and reports their outcomes through LiveData.
 * Loading an entry goes through the inherited setStatus and setData, while stopping and saving
 * each post a marker string to their own LiveData. Each request is enqueued asynchronously, so
 * results arrive later in the callbacks; a failure first runs the base HsmCallback handling, then
 * reports FAILED or null.
 */
package com.welmedex.HyperactivityPatient.model;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.viewmodel.BaseViewModel;

import retrofit2.Call;

public class AddMedicineViewModel extends BaseViewModel<MedicineAddData, AndroidViewModel> {

    /**
     * Receives "STOP_SUCCESS" on success and null on failure, so observers treat null as the
     * failed case.
     */
    public MutableLiveData<String> stopMedicineLiveData = new MutableLiveData<>();
    /**
     * Receives "save_success" on success and null on failure.
     */
    public MutableLiveData<String> saveMedicineLiveData = new MutableLiveData<>();

    public AddMedicineViewModel(Application application) {
        super(application);
    }

    /**
     * Success sets status before data; failure sets FAILED with null data, so observers should
     * read the status rather than treat null data alone as the answer.
     */
    public void getEditMedicineData(String param, String medicineId){
        HsmCallback<MedicineAddData> callback = new HsmCallback<MedicineAddData>() {
            @Override
            public void onSuccessful(Call<MedicineAddData> call, MedicineAddData medicineAddData) {
                setStatus(Status.SUCCESS);
                setData(medicineAddData);
            }

            @Override
            public void onFail(Call<MedicineAddData> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Log.i("xbc", "getEditMedicineData: " + param);
        RetrofitSingleton.get().editMedicineDiary(param, medicineId).enqueue(callback);
    }

    /**
     * Only id and the fixed value "1" go into the request; param is written to the log and nothing
     * else.
     */
    public void stopMedicine(String id, String param){
        Log.i("xbc", "stopMedicine: "+param);
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                stopMedicineLiveData.setValue("STOP_SUCCESS");
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                stopMedicineLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineStop(id, "1").enqueue(callback);
    }

    /**
     * All eight arguments are forwarded unchanged, in this order, to saveMedicineDiary.
     */
    public void saveMedicineDiary(String startTime, String endTime, String medicineName,
                                  String dosage, String unit, String paramString,
                                  String intakeTimes, String medicineId){
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                saveMedicineLiveData.setValue("save_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                saveMedicineLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().saveMedicineDiary(startTime, endTime, medicineName, dosage, unit,
                paramString, intakeTimes, medicineId).enqueue(callback);
    }
}
