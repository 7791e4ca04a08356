/*
 * ButterKnife binder that looks up the five image views by id under a root view and writes them
 * into TurtleRabbitActivity's package-private fields, then clears those fields on unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class TurtleRabbitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TurtleRabbitActivity target;

  public TurtleRabbitActivity_ViewBinding(TurtleRabbitActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TurtleRabbitActivity_ViewBinding(TurtleRabbitActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted field name appears in that error.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.gameTop = Utils.findRequiredViewAsType(source, R.id.game_top, "field 'gameTop'", ImageView.class);
    target.gameBottom = Utils.findRequiredViewAsType(source, R.id.game_bottom, "field 'gameBottom'", ImageView.class);
    target.gameLeft = Utils.findRequiredViewAsType(source, R.id.game_left, "field 'gameLeft'", ImageView.class);
    target.gameRight = Utils.findRequiredViewAsType(source, R.id.game_right, "field 'gameRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    TurtleRabbitActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.gameTop = null;
    target.gameBottom = null;
    target.gameLeft = null;
    target.gameRight = null;

    super.unbind();
  }
}
