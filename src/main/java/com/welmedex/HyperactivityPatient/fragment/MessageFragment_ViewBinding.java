/*
 * Looks up MessageFragment's tab layout and ViewPager by id and assigns them to its fields, then
 * nulls them again on unbind.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welmedex.HyperactivityPatient.R;

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws at bind time if the layout lacks this id or the view is not a CommonTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.msg_fg_ct, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.msg_fg_vp, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // unbind can only succeed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPage = null;

    super.unbind();
  }
}
