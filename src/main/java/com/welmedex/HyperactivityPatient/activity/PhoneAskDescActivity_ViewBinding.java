/*
 * Connects the views of a PhoneAskDescActivity layout to that activity's fields, adding to what
 * BaseActivity_ViewBinding binds. It also routes taps on two rows to the activity's onViewClicked.
 * The constructor looks up every view under source and fails at once if one is absent. unbind
 * reverses this, clearing the fields and listeners before handing off to the base class. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content
 * view to be set already.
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

/**
 * Binds the phone-consultation form on top of the base binding; both clickable rows go to
 * onViewClicked.
 */
public class PhoneAskDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields. The first unbind sets it to null, which is how
   * a second call is detected.
   */
  private PhoneAskDescActivity target;

  /**
   * Kept only so unbind can detach the click listener it was given.
   */
  private View rlOpenInfoView;

  private View btConfirmOrderView;

  public PhoneAskDescActivity_ViewBinding(PhoneAskDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAskDescActivity_ViewBinding(final PhoneAskDescActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup names its field in the failure message, so a layout without that id fails here
    // with the field's name instead of leaving the field null.
    target.ll_appoint_time_length = Utils.findRequiredViewAsType(source, R.id.ll_appoint_time_length, "field 'll_appoint_time_length'", LinearLayout.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    target.tv_phone_d_date = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_date, "field 'tv_phone_d_date'", TextView.class);
    target.tv_phone_d_money = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_money, "field 'tv_phone_d_money'", TextView.class);
    target.tv_phone__d_length = Utils.findRequiredViewAsType(source, R.id.tv_phone__d_length, "field 'tv_phone__d_length'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.ll_my_medical_book = Utils.findRequiredViewAsType(source, R.id.ll_my_medical_book, "field 'll_my_medical_book'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open_info, "method 'onViewClicked'");
    rlOpenInfoView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once; the tapped view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_order, "method 'onViewClicked'");
    btConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAskDescActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_appoint_time_length = null;
    target.tv_person_info = null;
    target.tv_time_or_place = null;
    target.tv_phone_d_date = null;
    target.tv_phone_d_money = null;
    target.tv_phone__d_length = null;
    target.recyclerview = null;
    target.flowLayout = null;
    target.et_des = null;
    target.ll_my_medical_book = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through them.
    rlOpenInfoView.setOnClickListener(null);
    rlOpenInfoView = null;
    btConfirmOrderView.setOnClickListener(null);
    btConfirmOrderView = null;

    // The base class is unbound last, after this class's own views.
    super.unbind();
  }
}
