/*
 * Wires the RecordMedicineActivity screen to its layout with ButterKnife. The constructor looks up
 * each required view under a root view and stores fourteen of them in the activity's fields. It
 * also attaches a debouncing click listener to ten views, and all ten forward to the single
 * target.onViewClicked(View), which must tell them apart by the view it receives. The ten
 * clickable views are also kept in private fields so unbind can detach their listeners later.
 * unbind reverses the work once: it clears the activity's view fields, removes every listener,
 * drops its own references and then lets the base binding clean up.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import noman.weekcalendar.WeekCalendar;

public class RecordMedicineActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind call is detected.
   */
  private RecordMedicineActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below do the
   * same for the other clickable views.
   */
  private View view7f090585;

  private View view7f090587;

  private View view7f090584;

  private View view7f090583;

  private View view7f09059d;

  private View view7f090581;

  private View view7f0905a0;

  private View view7f090582;

  private View view7f0905a3;

  private View view7f090298;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs or the required lookups fail.
   */
  @UiThread
  public RecordMedicineActivity_ViewBinding(RecordMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordMedicineActivity_ViewBinding(final RecordMedicineActivity target, View source) {
    // The base binding receives the same target and root and runs before any view here is looked
    // up.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn, because each one needs both a listener and a stored
    // reference.
    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.recordMedicineTime = Utils.findRequiredViewAsType(source, R.id.record_medicine_time, "field 'recordMedicineTime'", TextView.class);
    target.recordMedicineWeekCalendar = Utils.findRequiredViewAsType(source, R.id.record_medicine_weekCalendar, "field 'recordMedicineWeekCalendar'", WeekCalendar.class);
    target.recordMedicineWarningShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_show, "field 'recordMedicineWarningShow'", ConstraintLayout.class);
    target.recordMedicineRcy = Utils.findRequiredViewAsType(source, R.id.record_medicine_rcy, "field 'recordMedicineRcy'", RecyclerView.class);
    target.recordMedicineHaveDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_have_data_show, "field 'recordMedicineHaveDataShow'", LinearLayout.class);
    target.recordMedicineNoDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_no_data_show, "field 'recordMedicineNoDataShow'", LinearLayout.class);
    target.recordMedicineWarningExpand = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_expand, "field 'recordMedicineWarningExpand'", ExpandableLayout.class);
    target.medicineRecordAnimationView = Utils.findRequiredViewAsType(source, R.id.medicine_record_animation_view, "field 'medicineRecordAnimationView'", LottieAnimationView.class);
    target.medicineRecordAnimationView2 = Utils.findRequiredViewAsType(source, R.id.medicine_record_animation_view2, "field 'medicineRecordAnimationView2'", LottieAnimationView.class);
    // The lookup and the cast are split here because this view both fills a field and gets a click
    // handler; the description mentions both for the error message.
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_header, "field 'recordMedicineBgHeader' and method 'onViewClicked'");
    target.recordMedicineBgHeader = Utils.castView(view, R.id.record_medicine_bg_header, "field 'recordMedicineBgHeader'", LinearLayout.class);
    view7f090585 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordMedicineBgHeaderShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_bg_header_show, "field 'recordMedicineBgHeaderShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_middle, "field 'recordMedicineBgMiddle' and method 'onViewClicked'");
    target.recordMedicineBgMiddle = Utils.castView(view, R.id.record_medicine_bg_middle, "field 'recordMedicineBgMiddle'", LinearLayout.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_content, "field 'recordMedicineBgContent' and method 'onViewClicked'");
    target.recordMedicineBgContent = Utils.castView(view, R.id.record_medicine_bg_content, "field 'recordMedicineBgContent'", LinearLayout.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_bottom, "field 'recordMedicineBgBottom' and method 'onViewClicked'");
    // Bound as a plain View, so no cast is needed.
    target.recordMedicineBgBottom = view;
    view7f090583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a click handler and no activity field, so the activity sees
    // them only through the listener's argument.
    view = Utils.findRequiredView(source, R.id.record_medicine_time_click, "method 'onViewClicked'");
    view7f09059d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_back_click, "method 'onViewClicked'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_click, "method 'onViewClicked'");
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_back_today_click, "method 'onViewClicked'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_no_click, "method 'onViewClicked'");
    view7f0905a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_medicine_diary_charts, "method 'onViewClicked'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException because target was
   * already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordMedicineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.recordMedicineTime = null;
    target.recordMedicineWeekCalendar = null;
    target.recordMedicineWarningShow = null;
    target.recordMedicineRcy = null;
    target.recordMedicineHaveDataShow = null;
    target.recordMedicineNoDataShow = null;
    target.recordMedicineWarningExpand = null;
    target.medicineRecordAnimationView = null;
    target.medicineRecordAnimationView2 = null;
    target.recordMedicineBgHeader = null;
    target.recordMedicineBgHeaderShow = null;
    target.recordMedicineBgMiddle = null;
    target.recordMedicineBgContent = null;
    target.recordMedicineBgBottom = null;

    // Removing the listeners stops the views from referring to the activity through the anonymous
    // listener classes.
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f09059d.setOnClickListener(null);
    view7f09059d = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f0905a3.setOnClickListener(null);
    view7f0905a3 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;

    // Base cleanup runs last, as the CallSuper contract requires.
    super.unbind();
  }
}
