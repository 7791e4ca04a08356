/*
 * Sends a brand's reminder times to the server and reports the outcome through the base class's
 * status and data. The result arrives asynchronously: "save_success" on success and null on
 * failure, which the activity's observer tells apart by emptiness.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.alibaba.fastjson.JSONObject;
import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.viewmodel.BaseViewModel;

import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class MedicineRemindTimeViewModel extends BaseViewModel<String, AndroidViewModel> {
    public MedicineRemindTimeViewModel(Application application) {
        super(application);
    }

    public void saveMedicineSetting(String brandid, Map<String, String> dataMap) {
        JSONObject object = new JSONObject();
        // Copies every map entry into a JSON object, so the request carries one key per reminder
        // param, sent as a JSON string alongside brandid.
        Set<String> keys = dataMap.keySet();
        for (String s : keys) {
            object.put(s, dataMap.get(s));
        }
        String params = object.toJSONString();
        HsmCallback callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                setData("save_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                // The base failure handling runs before status and data are set.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineConfigSave(brandid, params).enqueue(callback);

    }
}
