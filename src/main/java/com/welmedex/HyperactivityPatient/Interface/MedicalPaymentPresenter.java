/*
 * Presenter contract for a payment screen: init, an order request built from PaymentData, and two
 * actions taking an order-info string.
 */
package com.welmedex.HyperactivityPatient.Interface;

import com.welmedex.HyperactivityPatient.model.PaymentData;

public interface MedicalPaymentPresenter {
  void init();
  //开始下单请求
  void requestHttpData(PaymentData paymentData);
  //去支付的回调
  void confirmPay(String orderinfo);
  //确认互联网复诊支付
  void getRevisitSendImageText(String orderinfo);
}
