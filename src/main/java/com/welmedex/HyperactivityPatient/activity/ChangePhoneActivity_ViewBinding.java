/*
 * Wires the change-phone screen's views into the activity's fields and routes taps on the confirm
 * button and the close icon to the activity's onClick, then undoes all of it in unbind. The base
 * binding runs first, then each field is filled from the given root view. The two clickable views
 * are kept here only so their listeners can be detached later. Construction must come before
 * unbind, and unbind may run only once.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.CountDownTextView;
import com.welmedex.HyperactivityPatient.view.PhoneEditText;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePhoneActivity target;

  private View btnOkView;
  private View ivCloseView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountDownTextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", PhoneEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);


    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_validate_code = Utils.findRequiredView(source, R.id.divider_validate_code, "field 'divider_validate_code'");

    // The same view is both the btn_ok field and a click source, so it is looked up once and then
    // cast. A missing view or a wrong type makes the lookup throw instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field on the activity and is held only so unbind can remove its
    // listener. Both views share onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_down = null;
    target.et_tel = null;
    target.et_validate_code = null;

    target.body = null;
    target.tv_title = null;
    target.divider_phone = null;
    target.divider_validate_code = null;
    target.btn_ok = null;

    // Listeners are cleared before the stored views are dropped, so the anonymous listeners stop
    // holding the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
