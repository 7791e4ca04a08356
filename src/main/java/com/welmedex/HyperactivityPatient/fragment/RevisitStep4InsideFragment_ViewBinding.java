/*
 * Binds the views of the revisit step-4 fragment's layout into that fragment's fields and sends
 * clicks on the copy text to the fragment's onViewClicked. The constructor runs the base binding
 * first, then looks up each required view by id in source. unbind undoes this in reverse: it nulls
 * every field, detaches the click listener, then lets the base class clear its own bindings. Each
 * binding object is meant to be unbound once, and a second unbind throws.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class RevisitStep4InsideFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RevisitStep4InsideFragment target;

  /**
   * Held so unbind can still reach the copy view and remove its listener after the fragment's
   * tvCopy field has been nulled.
   */
  private View tvCopyView;

  public RevisitStep4InsideFragment_ViewBinding(final RevisitStep4InsideFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into tvCopy and also carry
    // the click listener; the description names both uses for the exception raised when the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener drops a second click that arrives while one is already being
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPatientAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.rcyMedicine4 = Utils.findRequiredViewAsType(source, R.id.rcy_medicine4, "field 'rcyMedicine4'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RevisitStep4InsideFragment target = this.target;
    // A null target means this binding was already cleared, so the exception stops a second pass
    // from touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressStatus = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.tvCopy = null;
    target.llExpress = null;
    target.tvPatientName = null;
    target.tvPhone = null;
    target.tvPatientAddress = null;
    target.rcyMedicine4 = null;
    target.tvTotal = null;

    // Removing the listener stops the lambda from keeping a reference to the fragment through the
    // view.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    super.unbind();
  }
}
