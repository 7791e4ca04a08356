/*
 * Looks up the holder's content and price text views by id when constructed and stores them in its
 * fields, failing on a missing or mistyped view. unbind clears those fields, and a second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class MedicalPaymentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MedicalPaymentAdapter.MyViewHolder target;

  public MedicalPaymentAdapter$MyViewHolder_ViewBinding(MedicalPaymentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalPaymentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPrice = null;
  }
}
