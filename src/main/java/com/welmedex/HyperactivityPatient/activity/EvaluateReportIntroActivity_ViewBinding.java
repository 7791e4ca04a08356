/*
 * Looks up the WebView with id container under a root view, the window's decor view by default,
 * and stores it in EvaluateReportIntroActivity's webview field. unbind sets the field back to null
 * and throws if it is called a second time.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class EvaluateReportIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateReportIntroActivity target;

  public EvaluateReportIntroActivity_ViewBinding(EvaluateReportIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateReportIntroActivity_ViewBinding(EvaluateReportIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.container, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    EvaluateReportIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
