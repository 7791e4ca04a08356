package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Playing field of MyGameActivity: holds the player, the opponent, the ball and the grid
 * (game_iv, game_iv_ai, game_iv_foodball, game_rv) as its children and is animated as a whole.
 */
public class MyGameLayout extends RelativeLayout {

    public MyGameLayout(Context context) {
        super(context);
    }

    public MyGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
