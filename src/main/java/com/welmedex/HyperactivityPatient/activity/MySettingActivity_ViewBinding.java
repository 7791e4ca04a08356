/*
 * Binds MySettingActivity's views for ButterKnife after the base binding has set the title bar.
 * The constructor looks up each required view, stores the text, button and loading views on the
 * target, and gives six views debouncing click listeners that all call onViewClicked. The view
 * references kept in fields let unbind remove those listeners. unbind clears the target's fields
 * and then calls the base unbind, which clears the title bar.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.LoadingView;

/**
 * Binds the settings screen on top of the base binding. Every row click goes to onViewClicked,
 * which switches on the view id; 2131296919 is kept numeric as the source gives it.
 */
public class MySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySettingActivity target;

  private View rlYsStdView;

  private View rlUseStdView;

  private View rlCustomTelView;

  private View btExitLoginView;

  private View btnLogoutView;

  private View view7f090297;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    // The base binding runs first, so my_titlebar is set before the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups make binding fail with an error naming the field when the view is missing
    // from the layout.
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    // btn_logout is stored as a plain View, while bt_exit_login is cast to Button.
    target.btn_logout = view;
    btnLogoutView = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_login, "field 'bt_exit_login' and method 'onViewClicked'");
    target.bt_exit_login = Utils.castView(view, R.id.bt_exit_login, "field 'bt_exit_login'", Button.class);
    btExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.rl_ys_std, "method 'onViewClicked'");
    rlYsStdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use_std, "method 'onViewClicked'");
    rlUseStdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_tel, "method 'onViewClicked'");
    rlCustomTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click; no field of the target holds it.
    view = Utils.findRequiredView(source, 2131296919, "method 'onViewClicked'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // As in the base binding, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_name = null;
    target.btn_logout = null;
    target.bt_exit_login = null;
    target.loading_view = null;

    // Listeners are removed so these views stop referring to the target after unbinding.
    rlYsStdView.setOnClickListener(null);
    rlYsStdView = null;
    rlUseStdView.setOnClickListener(null);
    rlUseStdView = null;
    rlCustomTelView.setOnClickListener(null);
    rlCustomTelView = null;
    btExitLoginView.setOnClickListener(null);
    btExitLoginView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;

    // The base unbind comes last and clears my_titlebar along with its own target reference.
    super.unbind();
  }
}
