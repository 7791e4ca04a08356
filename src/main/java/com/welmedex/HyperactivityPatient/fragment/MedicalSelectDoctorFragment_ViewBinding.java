/*
 * Binds MedicalSelectDoctorFragment's doctor list and close icon by id, and forwards debounced
 * taps on the icon to the fragment's onClick. unbind clears the fields and the listener.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class MedicalSelectDoctorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalSelectDoctorFragment target;

  private View view7f090289;

  public MedicalSelectDoctorFragment_ViewBinding(final MedicalSelectDoctorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws at bind time if the layout has no RecyclerView with this id.
    target.rcyDoctor = Utils.findRequiredViewAsType(source, R.id.rcy_doctor, "field 'rcyDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The close view is kept so that unbind can remove its click listener.
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSelectDoctorFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDoctor = null;
    target.imgClose = null;

    view7f090289.setOnClickListener(null);
    view7f090289 = null;

    super.unbind();
  }
}
