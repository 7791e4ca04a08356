/*
 * Wires MedicineSearchActivity's search box, cancel row, result list and result label to views
 * found by id, and routes debounced cancel-row clicks to the activity's onViewClicked(View). The
 * constructor fills the activity fields after the base binding runs; unbind undoes this exactly
 * once, clearing the fields and the click listener before the base unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MedicineSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineSearchActivity target;

  private View rlCancelView;

  public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target) {
    // Uses the window's decor view as the lookup root, so each bound id must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSearchActivity_ViewBinding(final MedicineSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onViewClicked'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    // Kept so unbind can still detach the click listener after the activity's rl_cancel field has
    // been set to null.
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineSearchActivity target = this.target;
    // A second unbind fails here instead of reaching the already cleared cancel view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_cancel = null;
    target.recyclerview = null;
    target.tv_search_result = null;

    rlCancelView.setOnClickListener(null);
    rlCancelView = null;

    super.unbind();
  }
}
