/*
 * View side of payment: starting or failing a payment, order-info success or failure, and a dialog
 * showing passed text; also a LifecycleOwner.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.OrderData;

public interface MedicalPaymentView extends LifecycleOwner {
  void startPay(String orderinfo);
  void payFailed();
  void onGetOrderInfoSuccess(OrderData orderData);
  void onGetOrderInfoFailed();
  void showRevisitSendImageTextDialog(String dialogInfo);
}
