/*
 * Binds MyInfoActivity's avatar, name and phone views and sends clicks on the avatar, the name row
 * and the phone row to onViewClicked. Each clicked view is kept in a field so unbind can remove
 * its listener. unbind clears the activity's fields and the listeners, and only one unbind is
 * allowed.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyImageView;

public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInfoActivity target;

  /**
   * Each click view is held here only so unbind can remove its listener; the name and phone rows
   * have no matching field on the activity.
   */
  private View ivUserHeadView;

  private View llUserNameView;

  private View llUserPhoneView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the iv_user_head field and its click handler; the message string
    // names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onViewClicked'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", MyImageView.class);
    ivUserHeadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClicked'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "method 'onViewClicked'");
    llUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Fails on a second unbind because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // fields.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llUserPhoneView.setOnClickListener(null);
    llUserPhoneView = null;

    super.unbind();
  }
}
