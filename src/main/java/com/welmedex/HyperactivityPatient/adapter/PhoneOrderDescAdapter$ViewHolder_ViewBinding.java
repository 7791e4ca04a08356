/*
 * Binds and releases the six views of a PhoneOrderDescAdapter.ViewHolder. The constructor looks up
 * each id under source and casts it to ImageView or TextView. unbind then nulls those fields and
 * forgets the target, and a second unbind throws.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class PhoneOrderDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneOrderDescAdapter.ViewHolder target;

  /**
   * Runs through ButterKnife.bind in the holder constructor. Every id is required, so a layout
   * without one of them fails immediately.
   */
  public PhoneOrderDescAdapter$ViewHolder_ViewBinding(PhoneOrderDescAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgRP = Utils.findRequiredViewAsType(source, R.id.img_RP, "field 'imgRP'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_later_insert = Utils.findRequiredViewAsType(source, R.id.tv_later_insert, "field 'tv_later_insert'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneOrderDescAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind before the null target could be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRP = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tv_pay_status = null;
    target.tv_later_insert = null;
  }
}
