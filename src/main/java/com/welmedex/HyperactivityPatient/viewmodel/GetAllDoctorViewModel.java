/*
 * Loads the doctor list into the base data LiveData and offers two ways to save the main doctor.
 * saveMainDoctor publishes a PaymentData and the chosen doctor id through two public LiveData
 * fields. saveMainDoctorVersion4 reports only success or failure to a listener passed in by the
 * caller.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.Status;

import java.util.List;

import retrofit2.Call;

public class GetAllDoctorViewModel extends BaseViewModel<List<DoctorInfoModel>,AndroidViewModel> {

    /**
     * Non-null after a save succeeds and null after it fails; in both cases it is set before
     * doctorIdLiveData.
     */
    public MutableLiveData<PaymentData> paymentDataMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<String> doctorIdLiveData = new MutableLiveData<>();

    public GetAllDoctorViewModel(Application application) {
        super(application);
    }

    /**
     * Follows the SUCCESS-with-list or FAILED-with-null pattern of the other base subclasses,
     * setting status first.
     */
    public void getDoctorInfo() {

        HsmCallback<List<DoctorInfoModel>> callback = new HsmCallback<List<DoctorInfoModel>>() {
            @Override
            public void onSuccessful(Call<List<DoctorInfoModel>> call, List<DoctorInfoModel> doctorInfoModels) {
                setStatus(Status.SUCCESS);
                setData(doctorInfoModels);
            }

            @Override
            public void onFail(Call<List<DoctorInfoModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        // The request starts here; the callback above runs later, when the response arrives.
        RetrofitSingleton.get().getDoctorList().enqueue(callback);
    }

    /**
     * 保存主治医生
     */
    public void saveMainDoctor(String userid, String doctorid) {

        HsmCallback<PaymentData> callback = new HsmCallback<PaymentData>() {

            @Override
            public void onSuccessful(Call<PaymentData> call, PaymentData paymentData) {

                // A null body is replaced with an empty PaymentData, so observers can still tell
                // success (non-null) from failure (null).
                if (paymentData == null) {
                    paymentData = new PaymentData();
                }
                paymentDataMutableLiveData.setValue(paymentData);
                // Uses the doctorid captured from the method argument, not anything from the
                // response.
                doctorIdLiveData.setValue(doctorid);
            }

            @Override
            public void onFail(Call<PaymentData> call, Throwable t) {
                super.onFail(call, t);
                paymentDataMutableLiveData.setValue(null);
                doctorIdLiveData.setValue(null);
            }
        };

        RetrofitSingleton.get().saveMainDoctor(userid, doctorid).enqueue(callback);
    }

    /**
     * Receives true after the save call succeeds and false after it fails.
     */
    public interface SaveDoctorListener {
        void onSave(boolean isSave);
    }

    /**
     * Publishes nothing to LiveData; the listener may be null, in which case the outcome is
     * dropped.
     */
    public void saveMainDoctorVersion4(String doctorid, SaveDoctorListener saveDoctorListener) {

        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                if (saveDoctorListener != null) {
                    saveDoctorListener.onSave(true);
                }
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                if (saveDoctorListener != null) {
                    saveDoctorListener.onSave(false);
                }
            }
        };

        // Uses a different endpoint from saveMainDoctor and takes no user id.
        RetrofitSingleton.get().saveDoctorFourOne(doctorid).enqueue(callback);
    }
}
