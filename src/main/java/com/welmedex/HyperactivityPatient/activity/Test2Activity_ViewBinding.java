/*
 * Connects Test2Activity's annotated fields to views found by id under a source view, and routes
 * clicks on the back and next buttons to onViewClicked. unbind undoes this: it nulls every field,
 * detaches both click listeners, and then lets the base binding release its own part.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class Test2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private Test2Activity target;

  /**
   * Kept only so unbind can detach the listener it installed on the back button.
   */
  private View testTvBackView;

  private View testTvNextView;

  public Test2Activity_ViewBinding(Test2Activity target) {
    // When no source view is given, the search starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Test2Activity_ViewBinding(final Test2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type, so a layout change shows up at bind time.
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'promptTv'", TextView.class);
    target.rvDemonstration = Utils.findRequiredViewAsType(source, R.id.rv_demonstration, "field 'rvDemonstration'", RecyclerView.class);
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    target.testLl = Utils.findRequiredViewAsType(source, R.id.test_ll, "field 'testLl'", LinearLayout.class);
    target.testTimeNum = Utils.findRequiredViewAsType(source, R.id.test_timeNum, "field 'testTimeNum'", TextView.class);
    target.testRl = Utils.findRequiredViewAsType(source, R.id.test_rl, "field 'testRl'", RelativeLayout.class);
    target.testTry = Utils.findRequiredViewAsType(source, R.id.test_try, "field 'testTry'", LinearLayout.class);
    target.testDataRl = Utils.findRequiredViewAsType(source, R.id.test_data_rl, "field 'testDataRl'", RelativeLayout.class);
    target.testNumVp = Utils.findRequiredViewAsType(source, R.id.test_num_vp, "field 'testNumVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.test_tv_back, "field 'testTvBack' and method 'onViewClicked'");
    target.testTvBack = Utils.castView(view, R.id.test_tv_back, "field 'testTvBack'", TextView.class);
    testTvBackView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot move the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_tv_next, "field 'testTvNext' and method 'onViewClicked'");
    target.testTvNext = Utils.castView(view, R.id.test_tv_next, "field 'testTvNext'", TextView.class);
    testTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testTvCurrent = Utils.findRequiredViewAsType(source, R.id.test_tv_current, "field 'testTvCurrent'", TextView.class);
    target.lunNum = Utils.findRequiredViewAsType(source, R.id.lun_num, "field 'lunNum'", TextView.class);
    target.lunLin = Utils.findRequiredViewAsType(source, R.id.lun_lin, "field 'lunLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Test2Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptTv = null;
    target.rvDemonstration = null;
    target.rvTest = null;
    target.testLl = null;
    target.testTimeNum = null;
    target.testRl = null;
    target.testTry = null;
    target.testDataRl = null;
    target.testNumVp = null;
    target.testTvBack = null;
    target.testTvNext = null;
    target.testTvCurrent = null;
    target.lunNum = null;
    target.lunLin = null;

    // Removes the listeners, which hold the activity through their calls to onViewClicked, so the
    // views no longer keep it reachable.
    testTvBackView.setOnClickListener(null);
    testTvBackView = null;
    testTvNextView.setOnClickListener(null);
    testTvNextView = null;

    super.unbind();
  }
}
