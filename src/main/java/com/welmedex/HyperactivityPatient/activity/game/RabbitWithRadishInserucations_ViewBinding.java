/*
 * Fills the activity's moreBallClose field from the layout and later clears it. The one-argument
 * constructor searches the window's decor view. unbind may succeed only once per binding.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;

public class RabbitWithRadishInserucations_ViewBinding implements Unbinder {
  private RabbitWithRadishInserucations target;

  public RabbitWithRadishInserucations_ViewBinding(RabbitWithRadishInserucations target) {
    this(target, target.getWindow().getDecorView());
  }

  public RabbitWithRadishInserucations_ViewBinding(RabbitWithRadishInserucations target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not an ImageView; the text names the field
    // in that error.
    target.moreBallClose = Utils.findRequiredViewAsType(source, R.id.more_ball_close, "field 'moreBallClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RabbitWithRadishInserucations target = this.target;
    // target is nulled below, so a second unbind always ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBallClose = null;
  }
}
