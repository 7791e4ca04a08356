/*
 * Binds MainActivity's doctor overlay, its grid and its confirm button from the view tree once the
 * base binding has run, and clears them on unbind before unbinding the base. The one-argument
 * constructor searches the window's decor view, and a missing or wrongly typed view throws during
 * binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.main_binddialog = Utils.findRequiredViewAsType(source, R.id.main_binddialog, "field 'main_binddialog'", RelativeLayout.class);
    target.main_binddoctor = Utils.findRequiredViewAsType(source, R.id.main_binddoctor, "field 'main_binddoctor'", RecyclerView.class);
    target.binddoctor_rightBtn = Utils.findRequiredViewAsType(source, R.id.binddoctor_rightBtn, "field 'binddoctor_rightBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_binddialog = null;
    target.main_binddoctor = null;
    target.binddoctor_rightBtn = null;

    super.unbind();
  }
}
