/*
 * Connects PhoneOrderDescActivity's annotated fields to the views found under a root view and
 * routes clicks from three of those views to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup fails when the id is missing or the view has
 * another type, and the string argument names the field in that error message. unbind clears every
 * field and detaches the three listeners, and a second unbind throws.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneOrderDescActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0a0157;

  private View view7f0a0173;

  private View view7f0a0508;

  public PhoneOrderDescActivity_ViewBinding(PhoneOrderDescActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneOrderDescActivity_ViewBinding(final PhoneOrderDescActivity target, View source) {
    // The base class binds its own fields from the same root before the subclass fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvAppointState = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tvAppointState'", TextView.class);
    target.tvAppointDes = Utils.findRequiredViewAsType(source, R.id.tv_appoint_des, "field 'tvAppointDes'", TextView.class);
    target.ivOpenToPay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'ivOpenToPay'", ImageView.class);
    target.rlGoToPay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rlGoToPay'", ConstraintLayout.class);
    target.rcyMedicineDetail = Utils.findRequiredViewAsType(source, R.id.rcy_medicine_detail, "field 'rcyMedicineDetail'", RecyclerView.class);
    // The lookup and the cast are separate steps because this view is needed both as a typed field
    // and as the view that takes the click listener.
    view = Utils.findRequiredView(source, R.id.tv_medicine_delivery, "field 'tvMedicineDelivery' and method 'onViewClicked'");
    target.tvMedicineDelivery = Utils.castView(view, R.id.tv_medicine_delivery, "field 'tvMedicineDelivery'", TextView.class);
    view7f0a0508 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double
    // tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", LinearLayout.class);
    target.tvTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tvTvAppointTime'", TextView.class);
    target.tvAppointMoney = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tvAppointMoney'", TextView.class);
    target.ivDocIcon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'ivDocIcon'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDocPostitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tvDocPostitle'", TextView.class);
    target.tvDocHospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tvDocHospital'", TextView.class);
    target.tvMySymptom = Utils.findRequiredViewAsType(source, R.id.tv_my_symptom, "field 'tvMySymptom'", TextView.class);
    target.tvSymptomDes = Utils.findRequiredViewAsType(source, R.id.tv_symptom_des, "field 'tvSymptomDes'", TextView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    // The cancel button's click reaches the confirmation dialog in onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_phone_cancel_order, "field 'btPhoneCancelOrder' and method 'onViewClicked'");
    target.btPhoneCancelOrder = Utils.castView(view, R.id.bt_phone_cancel_order, "field 'btPhoneCancelOrder'", Button.class);
    view7f0a0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.llCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
    // This button is routed to the same onViewClicked method as the other two views.
    view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btnPayConfirm' and method 'onViewClicked'");
    target.btnPayConfirm = Utils.castView(view, R.id.btn_pay_confirm, "field 'btnPayConfirm'", Button.class);
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConfirmPayMedicine = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pay_medicine, "field 'llConfirmPayMedicine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneOrderDescActivity target = this.target;
    // The target is cleared on the first call, so a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even while the
    // view fields are still being cleared.
    this.target = null;

    target.ivState = null;
    target.tvAppointState = null;
    target.tvAppointDes = null;
    target.ivOpenToPay = null;
    target.rlGoToPay = null;
    target.rcyMedicineDetail = null;
    target.tvMedicineDelivery = null;
    target.llMedicine = null;
    target.tvTvAppointTime = null;
    target.tvAppointMoney = null;
    target.ivDocIcon = null;
    target.tvDocName = null;
    target.tvDocPostitle = null;
    target.tvDocHospital = null;
    target.tvMySymptom = null;
    target.tvSymptomDes = null;
    target.rcyPhoto = null;
    target.llPhoto = null;
    target.btPhoneCancelOrder = null;
    target.tvOrderDes = null;
    target.llCancelOrder = null;
    target.btnPayConfirm = null;
    target.llConfirmPayMedicine = null;

    // Each anonymous listener holds the final target, so it is removed to stop the views from
    // keeping the activity reachable.
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
    view7f0a0157.setOnClickListener(null);
    view7f0a0157 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;

    // The base class clears its own fields last, in the reverse of the constructor's order.
    super.unbind();
  }
}
