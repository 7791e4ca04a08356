/*
 * Binds the login screen's views into LoginActivity's fields and sends clicks on four views to its
 * onClick method, then undoes all of it on unbind. The constructor looks up each view by id under
 * the source view and casts it to the field's type. It keeps the four clickable views in its own
 * fields so unbind can detach their listeners. Unbind clears the activity's fields, detaches the
 * listeners, then hands over to the base binding, and it may run only once per instance.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.CountDownTextView;
import com.welmedex.HyperactivityPatient.view.PhoneEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private LoginActivity target;

  private View view7f0900e4;

  private View view7f0906e9;

  private View view7f0902da;

  private View view7f0906e8;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first and fills whatever fields the base class declares before this
    // class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source, and the AsType form also
    // throws if the view has another type; the quoted text names the field in that error.
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountDownTextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", PhoneEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_validate_code = Utils.findRequiredView(source, R.id.divider_validate_code, "field 'divider_validate_code'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'mCheckBox'", CheckBox.class);
    // btn_ok is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view7f0900e4 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so quick
    // repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement links and the close icon only forward clicks, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement_link2, "method 'onClick'");
    view7f0906e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_link, "method 'onClick'");
    view7f0906e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_down = null;
    target.et_tel = null;
    target.et_validate_code = null;
    target.body = null;
    target.tv_title = null;
    target.divider_phone = null;
    target.divider_validate_code = null;
    target.mCheckBox = null;
    target.btn_ok = null;

    // Removing the listeners means the held views no longer reach the activity through the
    // anonymous listeners.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0906e9.setOnClickListener(null);
    view7f0906e9 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
