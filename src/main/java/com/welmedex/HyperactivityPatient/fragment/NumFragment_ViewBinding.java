/*
 * Binds NumFragment's numRv to the num_rv RecyclerView under the root and sets it to null on
 * unbind. It chains to the base binding, and a second unbind throws.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class NumFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NumFragment target;

  public NumFragment_ViewBinding(NumFragment target, View source) {
    super(target, source);

    this.target = target;

    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numRv = null;

    super.unbind();
  }
}
