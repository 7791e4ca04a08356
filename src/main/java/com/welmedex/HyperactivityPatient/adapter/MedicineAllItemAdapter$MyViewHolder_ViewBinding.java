/*
 * Finds the left image, the medicine name text and the background layout of a medicine row by id
 * and stores them in the holder. The adapter recolours that layout to show selection. unbind nulls
 * all three fields, and a second call throws because target is already cleared.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineAllItemAdapter.MyViewHolder;

public class MedicineAllItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  @UiThread
  public MedicineAllItemAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    target.consItemBase = Utils.findRequiredViewAsType(source, R.id.cons_item_base, "field 'consItemBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyViewHolder target = this.target;
    // Reaching here means unbind already ran once for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvMedicineName = null;
    target.consItemBase = null;
  }
}
