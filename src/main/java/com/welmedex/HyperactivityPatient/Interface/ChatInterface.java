/*
 * Callbacks for a chat screen: an init result, a history result and a failure message; it is also
 * a LifecycleOwner.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.bean.ChatinitBean;
import com.welmedex.HyperactivityPatient.model.HistoryModel;

public interface ChatInterface extends LifecycleOwner {

  void onSuccessMusic(ChatinitBean chatinitBean);
  void onSuccessHistory(HistoryModel.DataBean chatinitBean);
  void onFailure(String msg);
}
