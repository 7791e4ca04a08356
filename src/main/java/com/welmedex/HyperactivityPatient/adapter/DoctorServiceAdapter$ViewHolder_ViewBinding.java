/*
 * Fills a doctor-service row holder with its seven views and clears them again later. Each view is
 * found by id in the given source view and cast to ImageView or TextView. The constructor must run
 * before unbind, and unbind may run only once per binding, because it nulls the stored holder as
 * it goes.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class DoctorServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorServiceAdapter.ViewHolder target;

  public DoctorServiceAdapter$ViewHolder_ViewBinding(DoctorServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view has another class. The quoted
    // field name appears only in that error.
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_no_schedule = Utils.findRequiredViewAsType(source, R.id.tv_no_schedule, "field 'tv_no_schedule'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorServiceAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_service = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_price = null;
    target.tv_origin_price = null;
    target.iv_vip = null;
    target.tv_no_schedule = null;
  }
}
