/*
 * Single dp-to-pixel helper for whole dp values that rounds by adding 0.5 before truncating; for
 * example, 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;

public class Tools {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px1(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
