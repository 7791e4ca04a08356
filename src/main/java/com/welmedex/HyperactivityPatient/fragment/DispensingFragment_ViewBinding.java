/*
 * Finds each view of the revisit dispensing layout by id, casts it to its field type and stores it
 * in the DispensingFragment, giving three of them debounced click listeners that call
 * onViewClicked. The constructor runs the base binding before its own lookups; unbind reverses the
 * work by nulling the fragment fields, detaching the three listeners and then letting the base
 * clear its part.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.welmedex.HyperactivityPatient.R;

/**
 * Binds the revisit dispensing page on top of the base binding; the doctor card, notice and button
 * go to onViewClicked.
 */
public class DispensingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from the constructor until unbind; the null it is set to afterwards is how a second
   * unbind is detected.
   */
  private DispensingFragment target;

  /**
   * Each xxxView field keeps the clicked view itself, so unbind can still reach it to remove its
   * listener after the fragment's field has been nulled.
   */
  private View layoutDoctorinfoView;

  private View llNoticeView;

  private View tvGoNowView;

  public DispensingFragment_ViewBinding(final DispensingFragment target, View source) {
    // Base binding first, so the base fragment's views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout, so a layout that loses an id fails here instead of later with a
    // NullPointerException.
    target.imgDoctorIcon = Utils.findRequiredViewAsType(source, R.id.img_doctor_icon, "field 'imgDoctorIcon'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // A clickable view is found once as a plain View, cast for the field, and saved for unbind.
    view = Utils.findRequiredView(source, R.id.layout_doctorinfo, "field 'layoutDoctorinfo' and method 'onViewClicked'");
    target.layoutDoctorinfo = Utils.castView(view, R.id.layout_doctorinfo, "field 'layoutDoctorinfo'", RelativeLayout.class);
    layoutDoctorinfoView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been posted
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_go_now, "field 'tvGoNow' and method 'onViewClicked'");
    target.tvGoNow = Utils.castView(view, R.id.tv_go_now, "field 'tvGoNow'", TextView.class);
    tvGoNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    target.framelayoutDoctorContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_doctor_container, "field 'framelayoutDoctorContainer'", FrameLayout.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    DispensingFragment target = this.target;
    // Calling unbind a second time throws instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvSubtitle = null;
    target.layoutDoctorinfo = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.line = null;
    target.tvGoNow = null;
    target.bottomNotice = null;
    target.framelayoutDoctorContainer = null;
    target.tvBottomNotice = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    layoutDoctorinfoView.setOnClickListener(null);
    layoutDoctorinfoView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    tvGoNowView.setOnClickListener(null);
    tvGoNowView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
