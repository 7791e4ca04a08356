/*
 * Assigns EvaluateReportActivity's indicator, pager and tab fields from views found by id under a
 * root view, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EvaluateReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateReportActivity target;

  public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.four_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateReportActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
