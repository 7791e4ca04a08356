/*
 * Finds the recycler and the no-data view by id under a root view and stores them in
 * TuWenConsultationActivity. unbind clears those fields and then releases the base binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class TuWenConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TuWenConsultationActivity target;

  public TuWenConsultationActivity_ViewBinding(TuWenConsultationActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TuWenConsultationActivity_ViewBinding(TuWenConsultationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // view_nodata is looked up without a type cast, because the field is a plain View.
    target.view_nodata = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_nodata'");
  }

  @Override
  public void unbind() {
    TuWenConsultationActivity target = this.target;
    // A binding can be released once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.view_nodata = null;

    super.unbind();
  }
}
