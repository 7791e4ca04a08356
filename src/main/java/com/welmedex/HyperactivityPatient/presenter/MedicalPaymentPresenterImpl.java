/*
 * Connects MedicalPaymentView to two view models: MedicalPaymentViewModel for order info and
 * payment, and RevisitSendImageTextViewModel for the consultation image-text data. init registers
 * observers that route each LiveData result to the view, and the request methods only forward to
 * the view models. Results reach the view only after init has been called.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.welmedex.HyperactivityPatient.Interface.MedicalPaymentPresenter;
import com.welmedex.HyperactivityPatient.Interface.MedicalPaymentView;
import com.welmedex.HyperactivityPatient.model.OrderData;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalPaymentViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.RevisitSendImageTextViewModel;

public class MedicalPaymentPresenterImpl implements MedicalPaymentPresenter {
    private MedicalPaymentViewModel viewModel;
    private MedicalPaymentView paymentView;
    private RevisitSendImageTextViewModel revisitSendImageTextViewModel;

    public MedicalPaymentPresenterImpl(
            MedicalPaymentViewModel viewModel,
            MedicalPaymentView paymentView,
            RevisitSendImageTextViewModel revisitSendImageTextViewModel
    ){
        this.viewModel = viewModel;
        this.paymentView = paymentView;
        this.revisitSendImageTextViewModel = revisitSendImageTextViewModel;
    }

    @Override
    public void init() {
        //监听结果
        viewModel.getData().observe(paymentView, new Observer<OrderData>() {
            @Override
            public void onChanged(OrderData orderData) {
                // Only SUCCESS and FAILED are handled; any other status leaves the view unchanged.
                switch (viewModel.getStatus()){
                    case SUCCESS:
                        paymentView.onGetOrderInfoSuccess(orderData);
                        break;
                    case FAILED:
                        paymentView.onGetOrderInfoFailed();
                        break;
                }
            }
        });
        //监听支付结果
        viewModel.payLiveData.observe(paymentView, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // For a non-empty response, only its "paydata" field goes to startPay; an empty
                // response counts as a failed payment.
                if(!TextUtils.isEmpty(json)){
                    String payData = JsonUtils.getSinglePara(json,"paydata");
                    paymentView.startPay(payData);
                }else{
                    paymentView.payFailed();
                }
            }
        });
        //监听获取问诊发送图文数据结果
        revisitSendImageTextViewModel.getData().observe(paymentView, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                switch (revisitSendImageTextViewModel.getStatus()){
                    case SUCCESS:
                        // The dialog opens only on SUCCESS with non-empty data; other cases do
                        // nothing here.
                        if(!TextUtils.isEmpty(data)){
                            paymentView.showRevisitSendImageTextDialog(data);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void requestHttpData(PaymentData paymentData) {
        // The result arrives through the getData observer registered in init.
        viewModel.getOrderInfo(paymentData);
    }

    @Override
    public void confirmPay(String orderid) {
        viewModel.confirmPay(orderid);
    }

    @Override
    public void getRevisitSendImageText(String revisitid) {
        revisitSendImageTextViewModel.getHttpData(revisitid);
    }
}
