/*
 * Binds the game screen's views into fields of MyGameActivity in the ButterKnife style and later
 * releases them. The one-argument constructor searches from the window's decor view, and the
 * two-argument one lets the base binding run first before looking up each view by id. unbind may
 * be called once: it nulls the activity's fields, then lets the base class release its own.
 */
package com.welmedex.HyperactivityPatient.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyGameLayout;

public class MyGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyGameActivity target;

  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name identifies the field in that error.
    target.myGameLayout = Utils.findRequiredViewAsType(source, R.id.myGameLayout, "field 'myGameLayout'", MyGameLayout.class);
    target.mygameTime = Utils.findRequiredViewAsType(source, R.id.mygame_time, "field 'mygameTime'", TextView.class);
    target.mygameLevel = Utils.findRequiredViewAsType(source, R.id.mygame_level, "field 'mygameLevel'", TextView.class);
    target.mygameScore = Utils.findRequiredViewAsType(source, R.id.mygame_score, "field 'mygameScore'", TextView.class);
    target.gobackMygame = Utils.findRequiredViewAsType(source, R.id.goback_mygame, "field 'gobackMygame'", ImageView.class);
    target.gameTop = Utils.findRequiredViewAsType(source, R.id.game_top, "field 'gameTop'", ImageView.class);
    target.gameBottom = Utils.findRequiredViewAsType(source, R.id.game_bottom, "field 'gameBottom'", ImageView.class);
    target.gameLeft = Utils.findRequiredViewAsType(source, R.id.game_left, "field 'gameLeft'", ImageView.class);
    target.gameRight = Utils.findRequiredViewAsType(source, R.id.game_right, "field 'gameRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGameLayout = null;
    target.mygameTime = null;
    target.mygameLevel = null;
    target.mygameScore = null;
    target.gobackMygame = null;
    target.gameTop = null;
    target.gameBottom = null;
    target.gameLeft = null;
    target.gameRight = null;

    // The base class unbinds last, the reverse of the constructor, where super runs first.
    super.unbind();
  }
}
