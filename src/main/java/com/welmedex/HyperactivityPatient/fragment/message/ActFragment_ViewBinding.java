/*
 * Connects ActFragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * inflated layout, after the base class has done its own binding. unbind nulls those fields and
 * then lets the base class clean up. It can run only once: a second call throws, because target is
 * cleared the first time.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment_ViewBinding;

public class ActFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ActFragment target;

  @UiThread
  public ActFragment_ViewBinding(ActFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_fg_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_fg_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActFragment target = this.target;
    // Checking target and then clearing it turns a repeated unbind into an IllegalStateException
    // instead of silent double cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
