/*
 * Assigns TestActivity's chart field from its layout and clears it again on unbind. The
 * one-argument constructor searches under the activity's window decor view, and a second unbind
 * throws IllegalStateException.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

import lecho.lib.hellocharts.view.LineChartView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Fails with an exception naming lineChart if R.id.line is missing or is not a LineChartView.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line, "field 'lineChart'", LineChartView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
