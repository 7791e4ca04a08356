/*
 * Binds the trend screen's indicator, pager and tab layout by view ID, after the base class binds
 * its own views. unbind clears these three fields and then delegates to the base class.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AttPgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttPgActivity target;

  /**
   * Uses the window's decor view as the root for the ID lookups.
   */
  public AttPgActivity_ViewBinding(AttPgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttPgActivity_ViewBinding(AttPgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.four_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    AttPgActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
