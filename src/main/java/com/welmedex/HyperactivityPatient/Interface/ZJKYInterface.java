/*
 * Callbacks for a list load: a list of Zjkybean on success, or a bare failure.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.Zjkybean;

import java.util.List;

public interface ZJKYInterface extends LifecycleOwner {
  void onsuccess(List<Zjkybean> bean);
  void onFailed();
}
