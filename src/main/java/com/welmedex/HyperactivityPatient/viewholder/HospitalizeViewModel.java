/*
 * Loads doctor index data over the network and publishes the outcome through the base class's
 * status and data. setHttpDataValue enqueues an asynchronous request: a success sets SUCCESS and
 * then the model, and a failure sets FAILED and then null. Three public MutableLiveData fields are
 * exposed for observers.
 */
package com.welmedex.HyperactivityPatient.viewholder;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.DoctorIndexModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.viewmodel.BaseViewModel;

import retrofit2.Call;

public class HospitalizeViewModel extends BaseViewModel<DoctorIndexModel, AndroidViewModel> {

    public MutableLiveData<String> sendScanLiveData = new MutableLiveData<>();
    public MutableLiveData<String> initNowCallAskLiveData = new MutableLiveData<>();
    public MutableLiveData<String> userAgainLiveData = new MutableLiveData<>();

    public HospitalizeViewModel(Application application) {
        super(application);
    }

    @Override
    public void setHttpDataValue(String param) {
        // The param string goes unchanged to hospitalizeIndexNew, and the callback runs only when
        // the request completes.
        RetrofitSingleton.get().hospitalizeIndexNew(param).enqueue(new HsmCallback<DoctorIndexModel>() {
            @Override
            public void onSuccessful(Call<DoctorIndexModel> call, DoctorIndexModel model) {
                // In both branches the status is updated before the data.
                setStatus(Status.SUCCESS);
                setData(model);

            }

            @Override
            public void onFail(Call<DoctorIndexModel> call, Throwable t) {
                // HsmCallback's own failure handling runs first, and only then is the request
                // marked as failed.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Data is set to null on failure, so earlier successful data is not kept.
                setData(null);
            }
        });
    }

    public void sendScanData(String msg) {

    }

    public void initNowCallAsk(String doctorId, String hosstate) {

    }

    public void userAgain() {

    }
}
