/*
 * Binds DoctorSearchActivity's six view fields from a source view and routes clicks on the cancel
 * area to onViewClicked through a debouncing listener. unbind clears those fields, removes that
 * listener and then hands off to the base binding. The constructor must run before the activity
 * uses its view fields, and unbind may run only once.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.flowlayout.FlowLayout;

public class DoctorSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoctorSearchActivity target;

  /**
   * Only handle to the cancel view, which has a listener but no field in the activity; unbind
   * needs it to detach that listener.
   */
  private View view7f0905c9;

  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target) {
    // Uses the decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSearchActivity_ViewBinding(final DoctorSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    target.doctorSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.doctor_search_flowLayout, "field 'doctorSearchFlowLayout'", FlowLayout.class);
    target.doctorSearchInitShow = Utils.findRequiredViewAsType(source, R.id.doctor_search_init_show, "field 'doctorSearchInitShow'", LinearLayout.class);
    target.doctorSearchNoDoctorShow = Utils.findRequiredViewAsType(source, R.id.doctor_search_no_doctor_show, "field 'doctorSearchNoDoctorShow'", LinearLayout.class);
    // The lookup throws if rl_cancel is missing, and the description names the method the view
    // serves.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSearchActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recyclerview = null;
    target.tv_search_result = null;
    target.doctorSearchFlowLayout = null;
    target.doctorSearchInitShow = null;
    target.doctorSearchNoDoctorShow = null;

    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;

    super.unbind();
  }
}
