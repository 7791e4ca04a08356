/*
 * Binds SleepChartFragment's seven layout views into its fields by id once the base binding has
 * run, and unbind undoes this. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type, so the layout must contain all seven. unbind nulls every
 * field before the base class clears its own bindings, and a second call throws because target is
 * already null.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.BarChartAxisXY;

public class SleepChartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepChartFragment target;

  public SleepChartFragment_ViewBinding(SleepChartFragment target, View source) {
    super(target, source);

    this.target = target;

    // The id score_reciclerview is bound to the legend grid field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.score_reciclerview, "field 'recyclerView'", RecyclerView.class);
    target.lineCharAxisY = Utils.findRequiredViewAsType(source, R.id.lineCharAxisY, "field 'lineCharAxisY'", BarChartAxisXY.class);
    target.chatRcy = Utils.findRequiredViewAsType(source, R.id.chart_rcy, "field 'chatRcy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rlShowBar = Utils.findRequiredViewAsType(source, R.id.rl_show_bar, "field 'rlShowBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SleepChartFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lineCharAxisY = null;
    target.chatRcy = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llNoData = null;
    target.rlShowBar = null;

    super.unbind();
  }
}
