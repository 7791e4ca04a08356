/*
 * Connects PayFragment's RecyclerView, SmartRefreshLayout and empty-state view to views in the
 * inflated layout, after the base class has bound its own fields. unbind clears the target
 * reference, nulls the three fields, and then calls the base unbind. Calling unbind again throws,
 * because target is already null.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment_ViewBinding;

public class PayFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.pay_fg_rv, "field 'mRecyclerview'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.pay_fg_srl, "field 'mSrl'", SmartRefreshLayout.class);
    // The empty view is a plain View lookup, with no type check, matching its field type.
    target.nullView = Utils.findRequiredView(source, R.id.msg_null, "field 'nullView'");
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // The null check on target lets unbind run once. Any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSrl = null;
    target.nullView = null;

    super.unbind();
  }
}
