/*
 * Sets EvaluateNewActivity's container field from a source view and clears it again on unbind,
 * before the base binding clears its own fields; a second unbind throws.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

/**
 * Binds the container view group to mLinearLayout; there are no click handlers to detach.
 */
public class EvaluateNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateNewActivity target;

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target) {
    // The decor view is searched, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EvaluateNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;

    super.unbind();
  }
}
