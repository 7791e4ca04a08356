/*
 * Connects the address form layout to MedicalPatientAddressFragment: three EditTexts and the
 * section text are bound by type, and five clickable views are found, cast, saved and given
 * debounced listeners that all call onClick with the tapped view. The constructor runs the base
 * binding first, then binds in layout order; unbind nulls the nine fragment fields, removes the
 * five listeners through the saved views and finally runs the base unbind.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

/**
 * Binds the address form on top of the base binding; the area row, the three clear icons and
 * confirm go to onClick.
 */
public class MedicalPatientAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private MedicalPatientAddressFragment target;

  /**
   * The odd spelling matches both R.id.framelayout_address_cection and the fragment field, so a
   * rename must change both or the lookup or the assignment breaks.
   */
  private View framelayoutAddressCectionView;

  private View imgAddressDeleteNameView;

  private View imgAddressDeletePhoneView;

  private View imgAddressDeleteDetailView;

  private View btnAddressConfirmView;

  public MedicalPatientAddressFragment_ViewBinding(final MedicalPatientAddressFragment target, View source) {
    // Base binding first, so its views exist before this form's views are bound.
    super(target, source);

    this.target = target;

    View view;
    // The text fields take no clicks; only the clear icon beside each is clickable.
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    // Each clear icon calls the same onClick, so onClick has to tell the icons apart by view id.
    view = Utils.findRequiredView(source, R.id.img_address_delete_name, "field 'imgAddressDeleteName' and method 'onClick'");
    target.imgAddressDeleteName = Utils.castView(view, R.id.img_address_delete_name, "field 'imgAddressDeleteName'", ImageView.class);
    imgAddressDeleteNameView = view;
    // Debounced: a tap arriving before the previous click has been posted through is ignored, so
    // one quick double tap clears a field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_address_delete_phone, "field 'imgAddressDeletePhone' and method 'onClick'");
    target.imgAddressDeletePhone = Utils.castView(view, R.id.img_address_delete_phone, "field 'imgAddressDeletePhone'", ImageView.class);
    imgAddressDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout_address_cection, "field 'framelayoutAddressCection' and method 'onClick'");
    target.framelayoutAddressCection = Utils.castView(view, R.id.framelayout_address_cection, "field 'framelayoutAddressCection'", FrameLayout.class);
    framelayoutAddressCectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_address_delete_detail, "field 'imgAddressDeleteDetail' and method 'onClick'");
    target.imgAddressDeleteDetail = Utils.castView(view, R.id.img_address_delete_detail, "field 'imgAddressDeleteDetail'", ImageView.class);
    imgAddressDeleteDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_confirm, "field 'btnAddressConfirm' and method 'onClick'");
    target.btnAddressConfirm = Utils.castView(view, R.id.btn_address_confirm, "field 'btnAddressConfirm'", Button.class);
    btnAddressConfirmView = view;
    // The same debouncing keeps a fast double tap on confirm from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener.
    target.tvAddressSection = Utils.findRequiredViewAsType(source, R.id.tv_address_section, "field 'tvAddressSection'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalPatientAddressFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddressName = null;
    target.imgAddressDeleteName = null;
    target.etAddressPhone = null;
    target.imgAddressDeletePhone = null;
    target.framelayoutAddressCection = null;
    target.etAddressDetail = null;
    target.imgAddressDeleteDetail = null;
    target.btnAddressConfirm = null;
    target.tvAddressSection = null;

    // Listeners are removed through the saved views, since the fragment fields were already nulled
    // above.
    framelayoutAddressCectionView.setOnClickListener(null);
    framelayoutAddressCectionView = null;
    imgAddressDeleteNameView.setOnClickListener(null);
    imgAddressDeleteNameView = null;
    imgAddressDeletePhoneView.setOnClickListener(null);
    imgAddressDeletePhoneView = null;
    imgAddressDeleteDetailView.setOnClickListener(null);
    imgAddressDeleteDetailView = null;
    btnAddressConfirmView.setOnClickListener(null);
    btnAddressConfirmView = null;

    // Base fields are cleared last, after this form's own.
    super.unbind();
  }
}
