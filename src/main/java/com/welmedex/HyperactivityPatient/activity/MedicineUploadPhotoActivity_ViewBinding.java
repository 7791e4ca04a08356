/*
 * Binds MedicineUploadPhotoActivity's image list to its view by id and sends debounced taps on the
 * upload button to the activity's onViewClicked(View), whose switch on the view id picks the
 * upload action. unbind clears the list field and the button listener once and throws if called
 * again.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MedicineUploadPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineUploadPhotoActivity target;

  private View tvUploadView;

  public MedicineUploadPhotoActivity_ViewBinding(MedicineUploadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineUploadPhotoActivity_ViewBinding(final MedicineUploadPhotoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    // The button has no activity field, so the view is kept here for unbind to detach its
    // listener.
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineUploadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvUploadView.setOnClickListener(null);
    tvUploadView = null;

    super.unbind();
  }
}
