/*
 * Binds the three views TelephoneConsultationActivity uses: the RecyclerView, the outer
 * MyScrollView and the no-message layout. Each is looked up under a root view and cast to its
 * type, and a missing or mistyped view causes an error. unbind nulls them again, can run only
 * once, and ends with the base binding's cleanup.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyScrollView;

public class TelephoneConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TelephoneConsultationActivity target;

  @UiThread
  public TelephoneConsultationActivity_ViewBinding(TelephoneConsultationActivity target) {
    // The decor view serves as the root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneConsultationActivity_ViewBinding(TelephoneConsultationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephoneConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as cleared, which is why a second unbind throws.
    this.target = null;

    target.recyclerview = null;
    target.nowCallScroll = null;
    target.llNoMessage = null;

    super.unbind();
  }
}
