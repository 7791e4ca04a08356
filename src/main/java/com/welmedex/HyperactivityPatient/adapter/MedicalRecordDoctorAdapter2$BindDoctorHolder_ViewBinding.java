/*
 * Looks up the name text, selection image and round avatar of a doctor row by id and stores them
 * in the given holder's fields. unbind later drops those references. unbind works once per
 * binding, because it empties target on the first call.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicalRecordDoctorAdapter2.BindDoctorHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRecordDoctorAdapter2$BindDoctorHolder_ViewBinding implements Unbinder {
  private BindDoctorHolder target;

  @UiThread
  public MedicalRecordDoctorAdapter2$BindDoctorHolder_ViewBinding(BindDoctorHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field in the given string when the id is missing
    // from the row or the view has another type, so the row layout must contain all three ids.
    target.binddoctor_name = Utils.findRequiredViewAsType(source, R.id.binddoctor_name, "field 'binddoctor_name'", TextView.class);
    target.binddoctor_select = Utils.findRequiredViewAsType(source, R.id.binddoctor_select, "field 'binddoctor_select'", ImageView.class);
    target.binddoctor_circle_imageview = Utils.findRequiredViewAsType(source, R.id.binddoctor_circle_imageview, "field 'binddoctor_circle_imageview'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BindDoctorHolder target = this.target;
    // A second unbind call throws here instead of nulling fields of a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binddoctor_name = null;
    target.binddoctor_select = null;
    target.binddoctor_circle_imageview = null;
  }
}
