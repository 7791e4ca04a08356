/*
 * Runs a one-off alpha animation on the view. The animator is not kept, so callers cannot cancel
 * it, and the view stays at the to value when it ends.
 */
package com.welmedex.HyperactivityPatient.utils.game;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 游戏中的动画
 */
public class AnimatorUtil {

    /**
     * 透明度从from渐变到to，用时500毫秒
     */
    public static void startAlphaAnima(View view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(500);
        animator.start();
    }
}
