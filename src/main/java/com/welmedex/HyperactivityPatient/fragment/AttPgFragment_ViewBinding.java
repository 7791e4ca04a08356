/*
 * Fills and clears the RecyclerView field of AttPgFragment, chaining to the base binding so the
 * title bar is bound first and released last.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class AttPgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AttPgFragment target;

  @UiThread
  public AttPgFragment_ViewBinding(AttPgFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the layout has no att_rv view of this type.
    target.attRv = Utils.findRequiredViewAsType(source, R.id.att_rv, "field 'attRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttPgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attRv = null;

    super.unbind();
  }
}
