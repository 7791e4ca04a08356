/*
 * Connects VisitAskDescActivity's annotated view fields and its onViewClicked handler to views
 * found under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity's decor view as that root. The two-argument constructor looks up each required view,
 * assigns the fields and keeps the two clickable views so unbind can detach their listeners.
 * unbind can run only once; a second call throws.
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

public class VisitAskDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitAskDescActivity target;

  /**
   * Kept only so unbind can remove the info row's listener; the next field does the same for the
   * confirm button.
   */
  private View view7f0905d8;

  private View view7f0900cb;

  public VisitAskDescActivity_ViewBinding(VisitAskDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitAskDescActivity_ViewBinding(final VisitAskDescActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a wrong view type makes Utils throw, and the
    // quoted field name is used in the message.
    target.tv_phone_d_date = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_date, "field 'tv_phone_d_date'", TextView.class);
    target.tv_phone__d_length = Utils.findRequiredViewAsType(source, R.id.tv_phone__d_length, "field 'tv_phone__d_length'", TextView.class);
    target.tv_phone_d_money = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_money, "field 'tv_phone_d_money'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_my_medical_book = Utils.findRequiredViewAsType(source, R.id.ll_my_medical_book, "field 'll_my_medical_book'", LinearLayout.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_open_info, "method 'onViewClicked'");
    view7f0905d8 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_order, "method 'onViewClicked'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitAskDescActivity target = this.target;
    // target also serves as the bound flag: it is nulled first, so a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_d_date = null;
    target.tv_phone__d_length = null;
    target.tv_phone_d_money = null;
    target.flowLayout = null;
    target.tv_person_info = null;
    target.recyclerview = null;
    target.ll_my_medical_book = null;
    target.et_des = null;
    target.tv_time_or_place = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
