/*
 * Sends the request tied to an image-and-text revisit and exposes the server's reply as a plain
 * string. The reply goes through the inherited status and data setters. A successful call sets
 * SUCCESS with the response text, and a failed call sets FAILED with null data.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class RevisitSendImageTextViewModel extends BaseViewModel<String, AndroidViewModel> {
    public RevisitSendImageTextViewModel(Application application) {
        super(application);
    }

    /**
     * Asynchronous, so the status and data change only when the callback runs, not when this
     * method returns.
     */
    public void getHttpData(String patientReviewId) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().revisitSendImageText(patientReviewId)
                .enqueue(callback);
    }
}
