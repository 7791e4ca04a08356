/*
 * Connects the step-three revisit fragment to its layout by finding each view by id and storing it
 * in the fragment's fields. The pay button is both a field and a click target, and its taps go to
 * onViewClick through a debouncing listener. unbind reverses this: it nulls each field, detaches
 * the listener, and then lets the base binding release its views. A second unbind throws, because
 * target is cleared on the first call.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class MedicalRevisitStep3Fragment_ViewBinding extends BaseFragment_ViewBinding {

  private MedicalRevisitStep3Fragment target;

  /**
   * Kept only so that unbind can detach the pay button's listener.
   */
  private View btnConfirmPayView;

  public MedicalRevisitStep3Fragment_ViewBinding(final MedicalRevisitStep3Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcyMedicine = Utils.findRequiredViewAsType(source, R.id.rcy_medicine, "field 'rcyMedicine'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAlreadyPay = Utils.findRequiredViewAsType(source, R.id.tv_already_pay, "field 'tvAlreadyPay'", TextView.class);
    target.llAlreadyPay = Utils.findRequiredViewAsType(source, R.id.ll_already_pay, "field 'llAlreadyPay'", LinearLayout.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.llNeedPay = Utils.findRequiredViewAsType(source, R.id.ll_need_pay, "field 'llNeedPay'", LinearLayout.class);
    target.imgDoctorSign = Utils.findRequiredViewAsType(source, R.id.img_doctor_sign, "field 'imgDoctorSign'", ImageView.class);
    // One lookup serves both the field and the click binding, and the error text names both if the
    // id is absent.
    View view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClick'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", TextView.class);
    btnConfirmPayView = view;
    // The debouncing listener ignores a second rapid tap, so the address screen is not started
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvStep3Notice = Utils.findRequiredViewAsType(source, R.id.tv_step3_notice, "field 'tvStep3Notice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep3Fragment target = this.target;
    // Fails on a repeat call instead of writing null into an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyMedicine = null;
    target.tvTotal = null;
    target.tvAlreadyPay = null;
    target.llAlreadyPay = null;
    target.tvNeedPay = null;
    target.llNeedPay = null;
    target.imgDoctorSign = null;
    target.btnConfirmPay = null;
    target.tvStep3Notice = null;
    target.llBottom = null;
    target.tvDiagnose = null;

    // Removes the listener that holds the fragment, so the view no longer references it after
    // unbinding.
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;

    // Runs after this class's own fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
