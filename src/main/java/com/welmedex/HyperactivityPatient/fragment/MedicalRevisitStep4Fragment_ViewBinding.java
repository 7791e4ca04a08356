/*
 * Wires MedicalRevisitStep4Fragment to its layout by looking up the pager, the customer text view
 * and the indicator by id, and routing debounced taps on the text view to onViewClicked. unbind
 * reverses this and can only run once.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MedicalRevisitStep4Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalRevisitStep4Fragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0906ff;

  public MedicalRevisitStep4Fragment_ViewBinding(final MedicalRevisitStep4Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so a layout
    // mismatch is caught at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f0906ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep4Fragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCustomer = null;
    target.indicator = null;

    view7f0906ff.setOnClickListener(null);
    view7f0906ff = null;

    // The parent binding is released after this class's own fields are cleared.
    super.unbind();
  }
}
