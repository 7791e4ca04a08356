/*
 * Looks up the DoctorInfoActivity views in a source view, assigns them to the activity's fields
 * and routes clicks on two views to the activity's onClick through debouncing listeners. The
 * constructor must run before the activity reads any of these fields. unbind reverses the work: it
 * nulls the same fields, detaches both listeners and only then lets the base binding clear its own
 * fields. The target reference is cleared first, so a second unbind fails at once instead of
 * touching fields that are already cleared.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.ExpandTextView;
import com.welmedex.HyperactivityPatient.view.ObservableScrollView;

public class DoctorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and set back to null by unbind; a null value here is how a repeated
   * unbind is detected.
   */
  private DoctorInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the change_doctor button.
   */
  private View view7f0900ff;

  /**
   * Only handle to the rl_view_back view, which gets a listener but no field in the activity.
   */
  private View view7f0905e4;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs.
   */
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
    // The base binding runs first, so its fields are bound before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", ConstraintLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_post_title = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tv_post_title'", TextView.class);
    target.iv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'iv_doctor_avatar'", ImageView.class);
    target.tv_doctor_desc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tv_doctor_desc'", ExpandTextView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.privilege_recyclerview = Utils.findRequiredViewAsType(source, R.id.privilege_recyclerview, "field 'privilege_recyclerview'", RecyclerView.class);
    target.tv_privilege_title = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tv_privilege_title'", TextView.class);
    target.schedule_recyclerview = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerview, "field 'schedule_recyclerview'", RecyclerView.class);
    target.sleep_course_recyclerview = Utils.findRequiredViewAsType(source, R.id.sleep_course_recyclerview, "field 'sleep_course_recyclerview'", RecyclerView.class);
    target.tv_sleep_course_title = Utils.findRequiredViewAsType(source, R.id.tv_sleep_course_title, "field 'tv_sleep_course_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_header_bg = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
    // top_bar_2 is bound as a plain View without a cast.
    target.top_bar_2 = Utils.findRequiredView(source, R.id.top_bar_2, "field 'top_bar_2'");
    target.tv_doctor_place = Utils.findRequiredViewAsType(source, R.id.tv_doctor_place, "field 'tv_doctor_place'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.change_doctor, "field 'changeDoctor' and method 'onClick'");
    target.changeDoctor = Utils.castView(view, R.id.change_doctor, "field 'changeDoctor'", Button.class);
    view7f0900ff = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // then passes the clicked view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_back, "method 'onClick'");
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.scrollview = null;
    target.tv_hospital = null;
    target.tv_name = null;
    target.tv_post_title = null;
    target.iv_doctor_avatar = null;
    target.tv_doctor_desc = null;
    target.serviceRecyclerView = null;
    target.privilege_recyclerview = null;
    target.tv_privilege_title = null;
    target.schedule_recyclerview = null;
    target.sleep_course_recyclerview = null;
    target.tv_sleep_course_title = null;
    target.tv_title = null;
    target.img_header_bg = null;
    target.top_bar_2 = null;
    target.tv_doctor_place = null;
    target.changeDoctor = null;

    // Listeners are detached so the views stop holding listeners that reference the activity.
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;

    // The base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
