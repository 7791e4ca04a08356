/*
 * Connects the step-two revisit fragment to its layout by finding six views by id and storing them
 * in the fragment's fields. Taps on the online-customer text go to onViewClick through a
 * debouncing listener. unbind nulls each field, detaches that listener, and throws if it is called
 * a second time.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRevisitStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {

  private MedicalRevisitStep2Fragment target;

  /**
   * Kept so that unbind can remove the listener from the online-customer view.
   */
  private View tvOnlineCustomerView;

  public MedicalRevisitStep2Fragment_ViewBinding(final MedicalRevisitStep2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgDocPic = Utils.findRequiredViewAsType(source, R.id.img_doc_pic, "field 'imgDocPic'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);

    // One lookup serves both the field and the click handler, and the error text names both if the
    // view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_online_customer, "field 'tvOnlineCustomer' and method 'onViewClick'");
    target.tvOnlineCustomer = Utils.castView(view, R.id.tv_online_customer, "field 'tvOnlineCustomer'", TextView.class);
    tvOnlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.imageCircle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'imageCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep2Fragment target = this.target;
    // Guards against a second unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDocPic = null;
    target.tvDocName = null;
    target.tvOnlineCustomer = null;
    target.tvNotice = null;
    target.tvRemind = null;
    target.imageCircle = null;

    // Detached so the view no longer holds the listener, which in turn holds the fragment.
    tvOnlineCustomerView.setOnClickListener(null);
    tvOnlineCustomerView = null;

    super.unbind();
  }
}
