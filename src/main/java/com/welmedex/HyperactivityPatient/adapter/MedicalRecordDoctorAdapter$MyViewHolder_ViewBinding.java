/*
 * Finds the doctor holder's name, title and hospital text views and its circular avatar by id and
 * assigns them to the holder's fields, failing if any view is missing or of the wrong type. unbind
 * nulls all four fields and drops the target, so calling it twice throws IllegalStateException.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRecordDoctorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MedicalRecordDoctorAdapter.MyViewHolder target;

  public MedicalRecordDoctorAdapter$MyViewHolder_ViewBinding(
      MedicalRecordDoctorAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPostitle = Utils.findRequiredViewAsType(source, R.id.tv_postitle, "field 'tvPostitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circle_imageview, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordDoctorAdapter.MyViewHolder target = this.target;
    // A null target means an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPostitle = null;
    target.tvHospital = null;
    target.circleImageView = null;
  }
}
