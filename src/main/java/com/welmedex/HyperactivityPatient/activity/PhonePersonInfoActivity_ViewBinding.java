/*
 * Connects PhonePersonInfoActivity to its layout. The name field and the two value text views are
 * looked up and assigned into the activity. The sex row, birth row and finish button each get a
 * click listener that forwards to onViewClicked. The click views are kept in fields so unbind can
 * detach their listeners and drop every reference.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class PhonePersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhonePersonInfoActivity target;

  private View rlUserInfoSexView;
  private View rlUserInfoBirthView;
  private View btFinshInfoView;

  public PhonePersonInfoActivity_ViewBinding(PhonePersonInfoActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhonePersonInfoActivity_ViewBinding(final PhonePersonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail when an id is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_user_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex, "field 'tv_user_info_sex'", TextView.class);
    target.tv_user_info_birth = Utils.findRequiredViewAsType(source, R.id.tv_user_info_birth, "field 'tv_user_info_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_sex, "method 'onViewClicked'");
    rlUserInfoSexView = view;
    // The listener is debounced, so rapid repeated taps reach onViewClicked once instead of
    // opening a picker or sending a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_birth, "method 'onViewClicked'");
    rlUserInfoBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finsh_info, "method 'onViewClicked'");
    btFinshInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhonePersonInfoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_user_info_sex = null;
    target.tv_user_info_birth = null;

    rlUserInfoSexView.setOnClickListener(null);
    rlUserInfoSexView = null;
    rlUserInfoBirthView.setOnClickListener(null);
    rlUserInfoBirthView = null;
    btFinshInfoView.setOnClickListener(null);
    btFinshInfoView = null;

    super.unbind();
  }
}
