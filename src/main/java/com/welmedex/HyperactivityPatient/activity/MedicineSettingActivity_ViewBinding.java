/*
 * Connects MedicineSettingActivity's list, no-data view, title bar, loading view, content frame
 * and notice text to their views by id, and sends debounced taps on the notice to the activity's
 * no-argument onViewClicked. Each required lookup throws at once if the id is missing or has
 * another view type. unbind clears all six fields and the listener once and throws if called
 * again.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.LoadingView;
import com.welmedex.HyperactivityPatient.view.Version4NoDataView;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;

public class MedicineSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineSettingActivity target;

  private View openClickView;

  public MedicineSettingActivity_ViewBinding(MedicineSettingActivity target) {
    // The decor view as lookup root covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSettingActivity_ViewBinding(final MedicineSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", Version4NoDataView.class);
    target.titleBarMedicineSetting = Utils.findRequiredViewAsType(source, R.id.title_bar_medicine_setting, "field 'titleBarMedicineSetting'", WhiteTitleBarViewWithLine.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.frOut = Utils.findRequiredViewAsType(source, R.id.fr_out, "field 'frOut'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.medicine_setting_open_click, "field 'medicineSettingOpenClick' and method 'onViewClicked'");
    target.medicineSettingOpenClick = Utils.castView(view, R.id.medicine_setting_open_click, "field 'medicineSettingOpenClick'", TextView.class);
    // Retained so unbind can remove the listener after the activity's medicineSettingOpenClick
    // field has been nulled.
    openClickView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread
    // after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noDataView = null;
    target.titleBarMedicineSetting = null;
    target.loadingView = null;
    target.frOut = null;
    target.medicineSettingOpenClick = null;

    openClickView.setOnClickListener(null);
    openClickView = null;

    super.unbind();
  }
}
