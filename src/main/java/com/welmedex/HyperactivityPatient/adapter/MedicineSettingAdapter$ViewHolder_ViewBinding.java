/*
 * Looks up a medicine setting row's name text, switch, days text, flow layout of time tags and
 * divider by id, and stores them in the holder. unbind nulls all five fields and throws if called
 * twice.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineSettingAdapter.ViewHolder;

public class MedicineSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public MedicineSettingAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    target.switchButtonMedicine = Utils.findRequiredViewAsType(source, R.id.switch_button_medicine, "field 'switchButtonMedicine'", SwitchButton.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    // The divider is fetched without a type, so it is kept as a plain View and no cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicineName = null;
    target.switchButtonMedicine = null;
    target.tvDays = null;
    target.flowlayout = null;
    target.line = null;
  }
}
