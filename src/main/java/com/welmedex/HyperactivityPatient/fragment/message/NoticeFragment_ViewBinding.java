/*
 * Connects NoticeFragment's empty-state view, RecyclerView and SmartRefreshLayout to views in the
 * inflated layout, after the base class has bound its own fields. The RecyclerView is looked up
 * under the id act_fg_rv, which ActFragment also uses. unbind nulls all three fields before
 * calling the base unbind, and a repeated call throws.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment_ViewBinding;

public class NoticeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.noDataView = Utils.findRequiredView(source, R.id.msg_null, "field 'noDataView'");
    // Each required lookup throws if the id is missing from the layout or, for typed lookups, if
    // the view has another class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_fg_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notice_fg_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
