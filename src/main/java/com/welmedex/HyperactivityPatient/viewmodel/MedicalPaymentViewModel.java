/*
 * Fetches order information built from a PaymentData into the base data LiveData. It then confirms
 * payment with a password for that stored order and publishes the result string, or null on
 * failure, through payLiveData. confirmPay depends on getOrderInfo having stored an order first.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.OrderData;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.Status;

import retrofit2.Call;

public class MedicalPaymentViewModel extends BaseViewModel<OrderData,AndroidViewModel> {

    public MutableLiveData<String> payLiveData = new MutableLiveData<>();

    public MedicalPaymentViewModel(Application application) {
        super(application);
    }

    public void getOrderInfo(PaymentData paymentData) {

        HsmCallback<OrderData> callback = new HsmCallback<OrderData>() {
            @Override
            public void onSuccessful(Call<OrderData> call, OrderData orderData) {
                setStatus(Status.SUCCESS);
                setData(orderData);
            }

            @Override
            public void onFail(Call<OrderData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        // paymentData must be non-null; six of its fields become the request arguments.
        RetrofitSingleton.get().getPaymentInfo(paymentData.getAmount(),
                paymentData.getFavour(),
                paymentData.getBuytype1(),
                paymentData.getBuytype2(),
                paymentData.getCouponid(),
                paymentData.getExtra()).enqueue(callback);
    }

    public void confirmPay(String paypwd) {

        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String payResult) {
                payLiveData.setValue(payResult);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                // Null marks failure; a successful call stores the server's result string as it
                // arrives.
                payLiveData.setValue(null);
            }
        };

        // Requires a non-null order in data from an earlier successful getOrderInfo; the order
        // data string and the password are the only arguments.
        RetrofitSingleton.get().confirmPay(getData().getValue().getOrderinfo().getOrderdata(), paypwd)
                .enqueue(callback);
    }
}
