/*
 * Binds the eight views of the daily games screen by view ID, using the decor view when only the
 * activity is given. ButterKnife.bind in the activity finds this class by its name. The class
 * implements Unbinder directly because the activity extends AppCompatActivity rather than
 * BaseActivity.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, so
    // layout changes must keep these IDs and types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mAttentionTvDate = Utils.findRequiredViewAsType(source, R.id.attention_tv_date, "field 'mAttentionTvDate'", TextView.class);
    target.attentionTime = Utils.findRequiredViewAsType(source, R.id.attention_time, "field 'attentionTime'", TextView.class);
    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.record_medicine_back_click, "field 'backImg'", ImageView.class);
    target.attDataShow = Utils.findRequiredViewAsType(source, R.id.att_data_show, "field 'attDataShow'", LinearLayout.class);
    target.attData = Utils.findRequiredViewAsType(source, R.id.att_data, "field 'attData'", LinearLayout.class);
    target.attNum = Utils.findRequiredViewAsType(source, R.id.att_num, "field 'attNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any use of the views after unbind fails with a
    // NullPointerException.
    target.mRecyclerView = null;
    target.mAttentionTvDate = null;
    target.attentionTime = null;
    target.attentionIv = null;
    target.backImg = null;
    target.attDataShow = null;
    target.attData = null;
    target.attNum = null;
  }
}
