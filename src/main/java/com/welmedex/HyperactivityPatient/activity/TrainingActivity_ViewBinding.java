/*
 * Finds the list, refresh layout and empty view by id under a root view and stores them in
 * TrainingActivity's fields. unbind clears those fields and then lets the base binding release its
 * own.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class TrainingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainingActivity target;

  public TrainingActivity_ViewBinding(TrainingActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.training_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.training_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.trainingNull = Utils.findRequiredView(source, R.id.training_null, "field 'trainingNull'");
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // A binding can be released once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.trainingNull = null;

    super.unbind();
  }
}
