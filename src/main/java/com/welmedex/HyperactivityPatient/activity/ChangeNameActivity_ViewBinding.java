/*
 * ButterKnife view binding for ChangeNameActivity. It assigns R.id.edit_text to editText and
 * clears it, then the base bindings, on unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class ChangeNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeNameActivity target;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    super.unbind();
  }
}
