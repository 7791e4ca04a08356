/*
 * Connects RaccoonGoHomeActivity to its layout by looking up its list, score, time, instruction,
 * container and background views and assigning them into the activity's fields. Two of these
 * views, goback_game and title_game, are stored as fields and also given click listeners. Both
 * listeners route to the same onViewClicked method with the tapped view as argument. unbind
 * reverses all of it, clearing each field and listener, and throws if called twice.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class RaccoonGoHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RaccoonGoHomeActivity target;

  private View gobackGameView;
  private View titleGameView;

  public RaccoonGoHomeActivity_ViewBinding(RaccoonGoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RaccoonGoHomeActivity_ViewBinding(final RaccoonGoHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reccoon_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.raccoonScore = Utils.findRequiredViewAsType(source, R.id.raccoon_score, "field 'raccoonScore'", TextView.class);
    target.raccoonTime = Utils.findRequiredViewAsType(source, R.id.raccoon_time, "field 'raccoonTime'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.goback_game, "field 'gobackGame' and method 'onViewClicked'");
    // castView checks the view already found against the field's type instead of looking it up
    // again.
    target.gobackGame = Utils.castView(view, R.id.goback_game, "field 'gobackGame'", ImageView.class);
    // The view is kept apart from the activity field so unbind can remove the listener even after
    // that field is nulled.
    gobackGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_game, "field 'titleGame' and method 'onViewClicked'");
    target.titleGame = Utils.castView(view, R.id.title_game, "field 'titleGame'", TextView.class);
    titleGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.raccoonLl = Utils.findRequiredViewAsType(source, R.id.raccoon_ll, "field 'raccoonLl'", LinearLayout.class);
    target.raccoonInstructions = Utils.findRequiredViewAsType(source, R.id.raccoon_instructions, "field 'raccoonInstructions'", TextView.class);
    target.gameBg = Utils.findRequiredViewAsType(source, R.id.game_bg, "field 'gameBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RaccoonGoHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.raccoonScore = null;
    target.raccoonTime = null;
    target.gobackGame = null;
    target.titleGame = null;
    target.raccoonLl = null;
    target.raccoonInstructions = null;
    target.gameBg = null;

    // Listeners are detached so the views no longer hold the activity through the forwarding
    // callbacks.
    gobackGameView.setOnClickListener(null);
    gobackGameView = null;
    titleGameView.setOnClickListener(null);
    titleGameView = null;

    super.unbind();
  }
}
