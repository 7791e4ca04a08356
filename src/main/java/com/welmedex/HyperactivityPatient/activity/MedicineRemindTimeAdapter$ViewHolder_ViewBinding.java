/*
 * Fills the adapter ViewHolder's tvName and tvTime from its item layout and clears them on unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class MedicineRemindTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineRemindTimeAdapter.ViewHolder target;

  public MedicineRemindTimeAdapter$ViewHolder_ViewBinding(MedicineRemindTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so an id missing from the item layout fails here when the holder
    // is bound rather than at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineRemindTimeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
