/*
 * Binds the optional title bar view into BaseFragment and clears it on unbind; a second unbind
 * throws because the target is nulled on the first.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyTitleBarView;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookup: a layout without my_titlebar leaves the field null instead of failing.
    target.my_titlebar = Utils.findOptionalViewAsType(source, R.id.my_titlebar, "field 'my_titlebar'", MyTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_titlebar = null;
  }
}
