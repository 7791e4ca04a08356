/*
 * Binds SportActivity's container view into mLinearLayout from a root view, failing if the view is
 * absent or not a LinearLayout. unbind clears the field again and throws if it is called a second
 * time.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class SportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportActivity target;

  @UiThread
  public SportActivity_ViewBinding(SportActivity target) {
    // Uses the window's decor view as the root for the lookup, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportActivity_ViewBinding(SportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;

    super.unbind();
  }
}
