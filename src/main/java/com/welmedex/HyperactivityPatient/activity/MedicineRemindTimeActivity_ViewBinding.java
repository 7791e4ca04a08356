/*
 * Wires MedicineRemindTimeActivity's annotated fields to their views and routes the confirm
 * button's clicks to onViewClick; unbind undoes all of this. The base class binding runs first in
 * the constructor and last in unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;

public class MedicineRemindTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineRemindTimeActivity target;

  private View viewTvConfirm;

  public MedicineRemindTimeActivity_ViewBinding(MedicineRemindTimeActivity target) {
    // Uses the window's decor view as the root that is searched for each view id.
    this(target, target.getWindow().getDecorView());
  }

  public MedicineRemindTimeActivity_ViewBinding(final MedicineRemindTimeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleMedicineRemind = Utils.findRequiredViewAsType(source, R.id.title_medicine_remind, "field 'titleMedicineRemind'", WhiteTitleBarViewWithLine.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the tvConfirm field and the click handler, and the view is kept so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineRemindTimeActivity target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMedicineRemind = null;
    target.recyclerview = null;
    target.tvConfirm = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    super.unbind();
  }
}
