/*
 * ButterKnife view binding for BasicInfoActivity. It looks up R.id.my_info under the source view
 * and assigns it to the activity's webview, and the base binding handles inherited views. unbind
 * clears the field and then the base bindings.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class BasicInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BasicInfoActivity target;

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
