/*
 * Binds and releases the one view of the adapter's footer holder. The constructor finds the add
 * card by id in the inflated footer view and stores it on the holder. unbind clears that
 * reference, and throws IllegalStateException if it is called a second time.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class OldRecordMedicineAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private OldRecordMedicineAdapter.ViewHolder1 target;

  public OldRecordMedicineAdapter$ViewHolder1_ViewBinding(OldRecordMedicineAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.recordMedicineAdd = Utils.findRequiredViewAsType(source, R.id.record_medicine_add, "field 'recordMedicineAdd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldRecordMedicineAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordMedicineAdd = null;
  }
}
