/*
 * Connects ReactionActivity's view fields to the views in its layout, and releases them again. The
 * constructors first let BaseActivity_ViewBinding bind the base-class fields. They then look up
 * each view by id, check its type and assign it to the matching field. unbind nulls the same
 * fields and then releases the base ones; it can succeed only once, because a second call throws.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class ReactionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ReactionActivity target;

  /**
   * Convenience form that searches the activity's whole window, so the layout must already be set.
   */
  public ReactionActivity_ViewBinding(ReactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReactionActivity_ViewBinding(ReactionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.ivMorning = Utils.findRequiredViewAsType(source, R.id.iv_morning, "field 'ivMorning'", ImageView.class);
    target.rlMorning = Utils.findRequiredViewAsType(source, R.id.rl_morning, "field 'rlMorning'", RelativeLayout.class);
    target.llAppetite = Utils.findRequiredViewAsType(source, R.id.ll_appetite, "field 'llAppetite'", LinearLayout.class);
    target.ivNooning = Utils.findRequiredViewAsType(source, R.id.iv_nooning, "field 'ivNooning'", ImageView.class);
    target.rlNooning = Utils.findRequiredViewAsType(source, R.id.rl_nooning, "field 'rlNooning'", RelativeLayout.class);
    target.llNausea = Utils.findRequiredViewAsType(source, R.id.ll_nausea, "field 'llNausea'", LinearLayout.class);
    target.ivEvening = Utils.findRequiredViewAsType(source, R.id.iv_evening, "field 'ivEvening'", ImageView.class);
    target.rlEvening = Utils.findRequiredViewAsType(source, R.id.rl_evening, "field 'rlEvening'", RelativeLayout.class);
    target.llTrapped = Utils.findRequiredViewAsType(source, R.id.ll_trapped, "field 'llTrapped'", LinearLayout.class);
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    target.rlNight = Utils.findRequiredViewAsType(source, R.id.rl_night, "field 'rlNight'", RelativeLayout.class);
    target.llElse = Utils.findRequiredViewAsType(source, R.id.ll_else, "field 'llElse'", LinearLayout.class);
    target.reactionEt = Utils.findRequiredViewAsType(source, R.id.reaction_et, "field 'reactionEt'", EditText.class);
    target.reactionLl = Utils.findRequiredViewAsType(source, R.id.reaction_ll, "field 'reactionLl'", LinearLayout.class);
    target.reactionTvConfirm = Utils.findRequiredViewAsType(source, R.id.reaction_tv_confirm, "field 'reactionTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ReactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the exception above instead of
    // nulling the fields a second time.
    this.target = null;

    target.ivMorning = null;
    target.rlMorning = null;
    target.llAppetite = null;
    target.ivNooning = null;
    target.rlNooning = null;
    target.llNausea = null;
    target.ivEvening = null;
    target.rlEvening = null;
    target.llTrapped = null;
    target.ivNight = null;
    target.rlNight = null;
    target.llElse = null;
    target.reactionEt = null;
    target.reactionLl = null;
    target.reactionTvConfirm = null;

    // The base bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
