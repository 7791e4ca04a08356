/*
 * Binds MyFragment's seven @BindView fields to views under the given root when constructed, and
 * sets them back to null on unbind. It chains to BaseFragment_ViewBinding for the base class's
 * bindings. findRequiredViewAsType fails when an id is missing or the view has another class, so
 * the layout must contain all seven ids with these view types.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layoutUserinfo = Utils.findRequiredViewAsType(source, R.id.layout_userinfo, "field 'layoutUserinfo'", LinearLayout.class);
    target.imgicon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgicon'", ImageView.class);
    target.layoutConsultation = Utils.findRequiredViewAsType(source, R.id.layout_consultation, "field 'layoutConsultation'", LinearLayout.class);
    target.myTrainingFzpy = Utils.findRequiredViewAsType(source, R.id.my_training_fzpy, "field 'myTrainingFzpy'", LinearLayout.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    target.minevipTitle = Utils.findRequiredViewAsType(source, R.id.minevip_title, "field 'minevipTitle'", TextView.class);
    target.myTrainingRun = Utils.findRequiredViewAsType(source, R.id.my_training_run, "field 'myTrainingRun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A binding can be cleared only once: the second unbind throws. The target reference is
    // dropped first, and the base class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUserinfo = null;
    target.imgicon = null;
    target.layoutConsultation = null;
    target.myTrainingFzpy = null;
    target.layoutVip = null;
    target.minevipTitle = null;
    target.myTrainingRun = null;

    super.unbind();
  }
}
