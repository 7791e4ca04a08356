/*
 * Binds MyPgActivity's two RelativeLayout rows and sends their clicks to onViewClicked through
 * debouncing listeners. The row views are kept so unbind can remove their listeners. unbind clears
 * the fields and listeners, and only one unbind is allowed.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MyPgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyPgActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View pgFeelView;

  private View pgAttentionView;

  public MyPgActivity_ViewBinding(MyPgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  public MyPgActivity_ViewBinding(final MyPgActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pg_feel, "field 'pgFeel' and method 'onViewClicked'");
    // castView throws if the pg_feel view is not a RelativeLayout, so layout and field type must
    // agree.
    target.pgFeel = Utils.castView(view, R.id.pg_feel, "field 'pgFeel'", RelativeLayout.class);
    pgFeelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pg_Attention, "field 'pgAttention' and method 'onViewClicked'");
    // The same lookup-and-cast rule applies to pg_Attention; the id's capital A must match the
    // layout id exactly.
    target.pgAttention = Utils.castView(view, R.id.pg_Attention, "field 'pgAttention'", RelativeLayout.class);
    pgAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPgActivity target = this.target;
    // target is nulled before cleanup, so a repeated unbind fails at once instead of clearing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgFeel = null;
    target.pgAttention = null;

    // Listeners are removed before the view references are dropped, which leaves no listener
    // holding the activity.
    pgFeelView.setOnClickListener(null);
    pgFeelView = null;
    pgAttentionView.setOnClickListener(null);
    pgAttentionView = null;

    super.unbind();
  }
}
