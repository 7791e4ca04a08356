/*
 * Binds the six views of a medicine-row holder by resource id and clears them again on unbind. The
 * constructor looks up each required view inside the source view and casts it to the field's type,
 * throwing if a view is missing. Unbind may run only once: it clears target first, so a second
 * call finds it null and throws.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class PrescribeAddMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null afterwards marks the binding as cleared.
   */
  private PrescribeAddMedicineAdapter.ViewHolder target;

  public PrescribeAddMedicineAdapter$ViewHolder_ViewBinding(PrescribeAddMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMedicineRate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_rate, "field 'tvMedicineRate'", TextView.class);
    target.tvMedicineCount = Utils.findRequiredViewAsType(source, R.id.tv_medicine_count, "field 'tvMedicineCount'", TextView.class);
    target.rlMedicineCount = Utils.findRequiredViewAsType(source, R.id.rl_medicine_count, "field 'rlMedicineCount'", RelativeLayout.class);
    target.rlMedicineFrequency = Utils.findRequiredViewAsType(source, R.id.rl_medicine_frequency, "field 'rlMedicineFrequency'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrescribeAddMedicineAdapter.ViewHolder target = this.target;
    // Checking and clearing target before nulling the fields turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvMedicineRate = null;
    target.tvMedicineCount = null;
    target.rlMedicineCount = null;
    target.rlMedicineFrequency = null;
    target.imgDelete = null;
  }
}
