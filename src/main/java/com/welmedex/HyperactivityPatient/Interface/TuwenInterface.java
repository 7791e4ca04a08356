/*
 * Callbacks for a list load: a list of TuWenBean on success, or a bare failure.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.bean.TuWenBean;

import java.util.List;

public interface TuwenInterface extends LifecycleOwner {
  void onsuccess(List<TuWenBean> bean);
  void onFailed();
}
