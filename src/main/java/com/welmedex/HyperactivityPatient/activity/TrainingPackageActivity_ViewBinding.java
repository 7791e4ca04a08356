/*
 * Finds the WebView with id wb under a root view and stores it in TrainingPackageActivity.webview.
 * unbind clears that field and then releases the base binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class TrainingPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainingPackageActivity target;

  public TrainingPackageActivity_ViewBinding(TrainingPackageActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingPackageActivity_ViewBinding(TrainingPackageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    TrainingPackageActivity target = this.target;
    // A binding can be released once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
