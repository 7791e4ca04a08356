/*
 * Sets and clears BaseActivity's optional title bar field for ButterKnife; a subclass binding such
 * as MySettingActivity_ViewBinding calls this constructor first and this unbind last.
 */
package com.welmedex.HyperactivityPatient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.view.MyTitleBarView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookup: screens with a custom title bar have no my_titlebar, so the field stays null.
    target.my_titlebar = Utils.findOptionalViewAsType(source, R.id.my_titlebar, "field 'my_titlebar'", MyTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding may happen once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_titlebar = null;
  }
}
