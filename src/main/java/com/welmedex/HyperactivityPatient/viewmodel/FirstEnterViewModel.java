/*
 * Runs the first-launch registration call and a separate advert fetch, exposing each as LiveData.
 * getFirstEnterUserData publishes loading and then sends device and app details. On a usable body
 * it stores the user in App and UserSPUtil, calls LoginUtil.clearDataReLogin, logs out of
 * V2TIMManager and publishes the value; otherwise it publishes an error. getLoadAdvert is
 * independent and publishes the advert model or null.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.http.OperationFailedException;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.LoadAdvertModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstEnterViewModel extends ViewModel {

    /**
     * Each request moves it through loading and then exactly one of value or error; observers get
     * it as read-only LiveData through getUserDataLiveData.
     */
    private MutableLiveData<Result<UserData>> liveData = new MutableLiveData<>();

    public MutableLiveData<LoadAdvertModel> loadAdvertModelMutableLiveData = new MutableLiveData<>();

    public void getFirstEnterUserData() {
        // setValue runs synchronously here, so this method must be called on the main thread, as
        // LiveData requires.
        liveData.setValue(Result.ofLoading());
        String deviceId = CommentUtil.getDeviceId(App.getInstance());
        String appVersion = CommentUtil.getAppVersionName(App.getInstance());
        String systemVersion = CommentUtil.getSystemVersion();
        String systemModel = CommentUtil.getSystemModel();
        String pushToken = SPUtils.getString(App.getInstance()
                .getApplicationContext(), "pushtoken");

        // The device id goes through SafeUtils.MD5 before being sent, and the platform argument is
        // the literal "android".
        RetrofitSingleton.get().firstEnter(SafeUtils.MD5(deviceId), appVersion,
                systemVersion, systemModel,
                "android", pushToken).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                // An unsuccessful HTTP status and a successful one with an empty body both fall
                // through to the OperationFailedException error below.
                if (response.isSuccessful()) {
                    UserData userData = response.body();
                    if (userData != null) {
                        App.setUserData(userData);
                        UserSPUtil.put("user_id", userData.getUserid());
                        UserSPUtil.put("utoken", userData.getUtoken());
                        UserSPUtil.put("rongkey", userData.getRongkey());
                        UserSPUtil.put("rongtoken", userData.getRongtoken());
                        UserSPUtil.put("islogin", userData.getIslogin());
                        LoginUtil.clearDataReLogin();
                        // The logout result is ignored, and the value is published without waiting
                        // for logout to finish.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        if (Build.VERSION.SDK_INT >= 18) {
                        }
                        // Returning here keeps the error line below from overwriting the value.
                        liveData.setValue(Result.ofValue(userData));
                        return;
                    }
                }
                liveData.setValue(Result.ofError(new OperationFailedException(null)));
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                // Failures that produced no response arrive here and are passed on with their own
                // throwable.
                liveData.setValue(Result.ofError(t));
            }
        });
    }

    public LiveData<Result<UserData>> getUserDataLiveData() {
        return liveData;
    }

    public void getLoadAdvert() {

        HsmCallback<LoadAdvertModel> callback = new HsmCallback<LoadAdvertModel>() {
            @Override
            public void onSuccessful(Call<LoadAdvertModel> call, LoadAdvertModel loadAdvertModel) {
                loadAdvertModelMutableLiveData.setValue(loadAdvertModel);
            }

            @Override
            public void onFail(Call<LoadAdvertModel> call, Throwable t) {
                super.onFail(call, t);
                // Null on failure, so observers of this field must treat a null value as no
                // advert.
                loadAdvertModelMutableLiveData.setValue(null);
            }
        };

        RetrofitSingleton.get().getLoadAdvert().enqueue(callback);
    }
}
