/*
 * Fills LookbigpicActivity's root layout and pager fields from the view tree and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and a missing or
 * wrongly typed view throws during binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.preview.HackyViewPager;
import com.welmedex.HyperactivityPatient.R;

public class LookbigpicActivity_ViewBinding implements Unbinder {
  private LookbigpicActivity target;

  public LookbigpicActivity_ViewBinding(LookbigpicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookbigpicActivity_ViewBinding(LookbigpicActivity target, View source) {
    this.target = target;

    target.activityLookbigpic = Utils.findRequiredViewAsType(source, R.id.activity_lookbigpic, "field 'activityLookbigpic'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    LookbigpicActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLookbigpic = null;
    target.mPager = null;
  }
}
