/*
 * Finds both tab TextViews and the ViewPager in the activity layout and assigns them to the
 * activity's fields. Taps on either tab go to onViewClicked through debounced listeners. The tab
 * views are also kept here so unbind can detach their listeners before dropping every reference.
 * unbind throws if it has already run.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class DispensingNew2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private DispensingNew2Activity target;

  private View tvFzView;
  private View tvZjView;

  /**
   * Searches the whole window, through its decor view, for the ids.
   */
  public DispensingNew2Activity_ViewBinding(DispensingNew2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispensingNew2Activity_ViewBinding(final DispensingNew2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each tab is looked up once and used both as the field and as the click source. A missing id
    // or a view that is not a TextView makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'onViewClicked'");
    target.tvFz = Utils.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
    tvFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj, "field 'tvZj' and method 'onViewClicked'");
    target.tvZj = Utils.castView(view, R.id.tv_zj, "field 'tvZj'", TextView.class);
    tvZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DispensingNew2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFz = null;
    target.tvZj = null;
    target.vpGoods = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvFzView.setOnClickListener(null);
    tvFzView = null;
    tvZjView.setOnClickListener(null);
    tvZjView = null;

    super.unbind();
  }
}
