/*
 * Finds the name TextView of a medicine row by id and stores it in the holder. unbind nulls it and
 * throws if called a second time.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineItemAdapter.MyViewHolder;

public class MedicineItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  @UiThread
  public MedicineItemAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    target.tv_medicine_name = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tv_medicine_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_medicine_name = null;
  }
}
