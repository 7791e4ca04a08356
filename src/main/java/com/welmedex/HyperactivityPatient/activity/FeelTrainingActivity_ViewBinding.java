/*
 * Connects each bound view field of FeelTrainingActivity to the layout view with the matching id,
 * and clears those fields on unbind. The one-argument constructor searches from the window's decor
 * view; the two-argument one does the lookups. unbind clears the target reference first, so a
 * second call throws instead of running again.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class FeelTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FeelTrainingActivity target;

  public FeelTrainingActivity_ViewBinding(FeelTrainingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public FeelTrainingActivity_ViewBinding(FeelTrainingActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error when one is missing or of the wrong type.
    target.relativeLayoutImg = Utils.findRequiredViewAsType(source, R.id.feel_img_ll, "field 'relativeLayoutImg'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'relativeLayout'", RelativeLayout.class);
    target.mFeelTvData = Utils.findRequiredViewAsType(source, R.id.feel_date, "field 'mFeelTvData'", TextView.class);
    target.feelUnNum = Utils.findRequiredViewAsType(source, R.id.feel_unNum, "field 'feelUnNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feel_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.fellAn = Utils.findRequiredViewAsType(source, R.id.fell_an, "field 'fellAn'", ImageView.class);
    target.feelTrainingDonum = Utils.findRequiredViewAsType(source, R.id.feel_training_donum, "field 'feelTrainingDonum'", TextView.class);
    target.feelTrainingAllnum = Utils.findRequiredViewAsType(source, R.id.feel_training_allnum, "field 'feelTrainingAllnum'", TextView.class);
    target.itemTrainingClues = Utils.findRequiredViewAsType(source, R.id.item_training_clues, "field 'itemTrainingClues'", TextView.class);
    target.feelIvIsCheak = Utils.findRequiredViewAsType(source, R.id.feel_iv_isCheak, "field 'feelIvIsCheak'", ImageView.class);
    target.feelOk = Utils.findRequiredViewAsType(source, R.id.feel_ok, "field 'feelOk'", Button.class);
    target.feelLlLook = Utils.findRequiredViewAsType(source, R.id.feel_ll_look, "field 'feelLlLook'", LinearLayout.class);
    target.feelLlUnOver = Utils.findRequiredViewAsType(source, R.id.feel_ll_unOver, "field 'feelLlUnOver'", LinearLayout.class);
    target.feelRlOver = Utils.findRequiredViewAsType(source, R.id.feel_rl_over, "field 'feelRlOver'", RelativeLayout.class);
    target.feelDataShow = Utils.findRequiredViewAsType(source, R.id.feel_data_show, "field 'feelDataShow'", LinearLayout.class);
    target.fellData2 = Utils.findRequiredViewAsType(source, R.id.fell_data2, "field 'fellData2'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.record_medicine_back_click, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeelTrainingActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; the activity's code must
    // not use them after this.
    target.relativeLayoutImg = null;
    target.relativeLayout = null;
    target.mFeelTvData = null;
    target.feelUnNum = null;
    target.mRecyclerView = null;
    target.fellAn = null;
    target.feelTrainingDonum = null;
    target.feelTrainingAllnum = null;
    target.itemTrainingClues = null;
    target.feelIvIsCheak = null;
    target.feelOk = null;
    target.feelLlLook = null;
    target.feelLlUnOver = null;
    target.feelRlOver = null;
    target.feelDataShow = null;
    target.fellData2 = null;
    target.backImg = null;
  }
}
