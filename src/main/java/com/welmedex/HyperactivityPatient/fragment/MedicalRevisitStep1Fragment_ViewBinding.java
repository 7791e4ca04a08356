/*
 * Connects the step-one revisit fragment to its inflated layout by finding each view by id and
 * storing it in the matching fragment field. Taps on five views (the confirm button, the yb entry,
 * add medicine, sex and birthday) all go to the fragment's single onViewClicked handler through
 * debouncing listeners, so that handler must tell them apart by view id. The constructor runs once
 * the layout exists, and each required lookup throws if its id is missing. unbind undoes every
 * step: it clears the fields, detaches the listeners, then hands off to the base binding.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

/**
 * Extends the base fragment binding, so the views of the base class are bound and released by the
 * superclass around this class's own work.
 */
public class MedicalRevisitStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {

  private MedicalRevisitStep1Fragment target;

  /**
   * Kept only so that unbind can remove the click listener; the fragment has a field for this view
   * as well.
   */
  private View btnConfirmClickView;

  /**
   * Click-only view with no fragment field, held here so its listener can be detached later.
   */
  private View revisitYbClickView;

  private View addMedicineClickView;

  private View framelayoutInfoSexView;

  private View framelayoutInfoBirthdayView;

  public MedicalRevisitStep1Fragment_ViewBinding(final MedicalRevisitStep1Fragment target, View source) {
    // Runs first so the base fragment's views are bound before this fragment's own views.
    super(target, source);

    this.target = target;

    // Reused for each click target, because every one of them needs the raw View for
    // setOnClickListener.
    View view;
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
    target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
    target.tvInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvInfoBirthday'", TextView.class);
    target.etInfoEditcardNum = Utils.findRequiredViewAsType(source, R.id.et_info_editcard_num, "field 'etInfoEditcardNum'", EditText.class);
    target.rcyMzbl = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl, "field 'rcyMzbl'", RecyclerView.class);
    target.rcyMzblRightShow = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl_right_show, "field 'rcyMzblRightShow'", LinearLayout.class);
    target.rcyJcbg = Utils.findRequiredViewAsType(source, R.id.rcy_jcbg, "field 'rcyJcbg'", RecyclerView.class);
    target.rcyJcbgRightShow = Utils.findRequiredViewAsType(source, R.id.rcy_jcbg_right_show, "field 'rcyJcbgRightShow'", LinearLayout.class);
    target.rcyZyxj = Utils.findRequiredViewAsType(source, R.id.rcy_zyxj, "field 'rcyZyxj'", RecyclerView.class);
    target.rcyZyxjRightShow = Utils.findRequiredViewAsType(source, R.id.rcy_zyxj_right_show, "field 'rcyZyxjRightShow'", LinearLayout.class);
    target.rcyAddMedicine = Utils.findRequiredViewAsType(source, R.id.rcy_add_medicine, "field 'rcyAddMedicine'", RecyclerView.class);
    // This id is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_confirm_click, "field 'btn_confirm_click' and method 'onViewClicked'");
    target.btn_confirm_click = Utils.castView(view, R.id.btn_confirm_click, "field 'btn_confirm_click'", TextView.class);
    btnConfirmClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so onViewClicked does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medicalRevisitFirstShow = Utils.findRequiredViewAsType(source, R.id.medical_revisit_first_show, "field 'medicalRevisitFirstShow'", LinearLayout.class);
    // The lookup text names only the method, so if this view is missing the error reports the
    // click binding.
    view = Utils.findRequiredView(source, R.id.revisit_yb_click, "method 'onViewClicked'");
    revisitYbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_medicine_click, "method 'onViewClicked'");
    addMedicineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout_info_sex, "method 'onViewClicked'");
    framelayoutInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout_info_birthday, "method 'onViewClicked'");
    framelayoutInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalRevisitStep1Fragment target = this.target;
    // A second unbind finds target already null and fails here rather than touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeat call throws even if a later step fails.
    this.target = null;

    target.etInfoName = null;
    target.tvInfoSex = null;
    target.tvInfoBirthday = null;
    target.etInfoEditcardNum = null;
    target.rcyMzbl = null;
    target.rcyMzblRightShow = null;
    target.rcyJcbg = null;
    target.rcyJcbgRightShow = null;
    target.rcyZyxj = null;
    target.rcyZyxjRightShow = null;
    target.rcyAddMedicine = null;
    target.btn_confirm_click = null;
    target.medicalRevisitFirstShow = null;

    // Each anonymous listener holds the fragment, so detaching it stops the still-living views
    // from keeping the fragment reachable.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    revisitYbClickView.setOnClickListener(null);
    revisitYbClickView = null;
    addMedicineClickView.setOnClickListener(null);
    addMedicineClickView = null;
    framelayoutInfoSexView.setOnClickListener(null);
    framelayoutInfoSexView = null;
    framelayoutInfoBirthdayView.setOnClickListener(null);
    framelayoutInfoBirthdayView = null;

    // Called last, so the base bindings are released only after this class has cleared its own
    // bindings.
    super.unbind();
  }
}
