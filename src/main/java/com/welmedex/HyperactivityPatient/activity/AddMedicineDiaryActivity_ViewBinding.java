/*
 * Binds the add-medicine-diary screen's views to fields of AddMedicineDiaryActivity and sends
 * clicks on twelve of them to one handler, the activity's onViewClicked. The constructor finds
 * each view by resource id under the source view, using ButterKnife's Utils, and casts it to the
 * field's type. For each clickable view it also keeps a private reference and attaches a
 * DebouncingOnClickListener. unbind reverses this: it clears the activity's fields, removes the
 * listeners through the kept references, then lets BaseActivity_ViewBinding clear its own
 * bindings. unbind may succeed only once per binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;

public class AddMedicineDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, and a null value marks
   * the bindings as already cleared.
   */
  private AddMedicineDiaryActivity target;

  /**
   * This and the other View fields hold the clickable views. unbind nulls the activity's own
   * fields first, so it needs these references to detach each listener.
   */
  private View chooseMedicineView;

  private View rlMorningView;

  private View llMorningView;

  private View rlNooningView;

  private View llNooningView;

  private View rlEveningView;

  private View llEveningView;

  private View rlNightView;

  private View llNightView;

  private View noticeTimeView;

  private View confirmView;

  private View stopMedicineView;

  public AddMedicineDiaryActivity_ViewBinding(AddMedicineDiaryActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the window can be found; the
    // activity's content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddMedicineDiaryActivity_ViewBinding(AddMedicineDiaryActivity target, View source) {
    // The base binding binds the views it owns before this class binds the screen-specific ones.
    super(target, source);

    this.target = target;

    // A required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted description names the field in the error.
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    View view;
    // Each clickable view is looked up once as a plain View and then cast, so the same instance
    // fills the activity's field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_medicine, "field 'llChooseMedicine' and method 'onViewClicked'");
    target.llChooseMedicine = Utils.castView(view, R.id.ll_choose_medicine, "field 'llChooseMedicine'", LinearLayout.class);
    chooseMedicineView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Every listener here forwards
    // the clicked view to the same onViewClicked, so the activity must tell the views apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The morning block binds an icon, a result text and two containers. Both the outer and the
    // inner container forward clicks, and the noon, evening and night blocks below follow the same
    // pattern.
    target.ivMorning = Utils.findRequiredViewAsType(source, R.id.iv_morning, "field 'ivMorning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_morning, "field 'rlMorning' and method 'onViewClicked'");
    target.rlMorning = Utils.castView(view, R.id.rl_morning, "field 'rlMorning'", RelativeLayout.class);
    rlMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMorningResult = Utils.findRequiredViewAsType(source, R.id.tv_morning_result, "field 'tvMorningResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_morning, "field 'llMorning' and method 'onViewClicked'");
    target.llMorning = Utils.castView(view, R.id.ll_morning, "field 'llMorning'", LinearLayout.class);
    llMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNooning = Utils.findRequiredViewAsType(source, R.id.iv_nooning, "field 'ivNooning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nooning, "field 'rlNooning' and method 'onViewClicked'");
    target.rlNooning = Utils.castView(view, R.id.rl_nooning, "field 'rlNooning'", RelativeLayout.class);
    rlNooningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNooningResult = Utils.findRequiredViewAsType(source, R.id.tv_nooning_result, "field 'tvNooningResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nooning, "field 'llNooning' and method 'onViewClicked'");
    target.llNooning = Utils.castView(view, R.id.ll_nooning, "field 'llNooning'", LinearLayout.class);
    llNooningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEvening = Utils.findRequiredViewAsType(source, R.id.iv_evening, "field 'ivEvening'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_evening, "field 'rlEvening' and method 'onViewClicked'");
    target.rlEvening = Utils.castView(view, R.id.rl_evening, "field 'rlEvening'", RelativeLayout.class);
    rlEveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEveningResult = Utils.findRequiredViewAsType(source, R.id.tv_evening_result, "field 'tvEveningResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evening, "field 'llEvening' and method 'onViewClicked'");
    target.llEvening = Utils.castView(view, R.id.ll_evening, "field 'llEvening'", LinearLayout.class);
    llEveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_night, "field 'rlNight' and method 'onViewClicked'");
    target.rlNight = Utils.castView(view, R.id.rl_night, "field 'rlNight'", RelativeLayout.class);
    rlNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNightResult = Utils.findRequiredViewAsType(source, R.id.tv_night_result, "field 'tvNightResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_night, "field 'llNight' and method 'onViewClicked'");
    target.llNight = Utils.castView(view, R.id.ll_night, "field 'llNight'", LinearLayout.class);
    llNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the notice-time text itself is the click target, not a container around it, so it is
    // bound with the find-then-cast pair.
    view = Utils.findRequiredView(source, R.id.tv_medicine_notice_time, "field 'tvMedicineNoticeTime' and method 'onViewClicked'");
    target.tvMedicineNoticeTime = Utils.castView(view, R.id.tv_medicine_notice_time, "field 'tvMedicineNoticeTime'", TextView.class);
    noticeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_medicine, "field 'tvStopMedicine' and method 'onViewClicked'");
    target.tvStopMedicine = Utils.castView(view, R.id.tv_stop_medicine, "field 'tvStopMedicine'", TextView.class);
    stopMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so unbind only nulls their fields and detaches nothing
    // for them.
    target.imgMedicineIcon = Utils.findRequiredViewAsType(source, R.id.img_medicine_icon, "field 'imgMedicineIcon'", ImageView.class);
    target.title_bar_white = Utils.findRequiredViewAsType(source, R.id.title_bar_white, "field 'title_bar_white'", WhiteTitleBarViewWithLine.class);
    target.llStopMedicine = Utils.findRequiredViewAsType(source, R.id.ll_stop_medicine, "field 'llStopMedicine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and then nulling it makes a second unbind call fail at the
    // null check rather than touch views again.
    AddMedicineDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout that is being
    // torn down.
    target.tvMedicineName = null;
    target.llChooseMedicine = null;
    target.ivMorning = null;
    target.rlMorning = null;
    target.tvMorningResult = null;
    target.llMorning = null;
    target.ivNooning = null;
    target.rlNooning = null;
    target.tvNooningResult = null;
    target.llNooning = null;
    target.ivEvening = null;
    target.rlEvening = null;
    target.tvEveningResult = null;
    target.llEvening = null;
    target.ivNight = null;
    target.rlNight = null;
    target.tvNightResult = null;
    target.llNight = null;
    target.tvMedicineNoticeTime = null;
    target.tvConfirm = null;
    target.tvStopMedicine = null;
    target.imgMedicineIcon = null;
    target.title_bar_white = null;
    target.llStopMedicine = null;

    // Each listener captures the activity. Setting a null listener removes that link from the view
    // before the kept reference is dropped.
    chooseMedicineView.setOnClickListener(null);
    chooseMedicineView = null;
    rlMorningView.setOnClickListener(null);
    rlMorningView = null;
    llMorningView.setOnClickListener(null);
    llMorningView = null;
    rlNooningView.setOnClickListener(null);
    rlNooningView = null;
    llNooningView.setOnClickListener(null);
    llNooningView = null;
    rlEveningView.setOnClickListener(null);
    rlEveningView = null;
    llEveningView.setOnClickListener(null);
    llEveningView = null;
    rlNightView.setOnClickListener(null);
    rlNightView = null;
    llNightView.setOnClickListener(null);
    llNightView = null;
    noticeTimeView.setOnClickListener(null);
    noticeTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    stopMedicineView.setOnClickListener(null);
    stopMedicineView = null;

    // The base class is unbound last, after every binding this class added has been cleared.
    super.unbind();
  }
}
