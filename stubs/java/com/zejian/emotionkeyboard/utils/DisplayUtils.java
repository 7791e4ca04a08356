// Stands in for the EmotionKeyboard sample's DisplayUtils (com.zejian.emotionkeyboard.utils): dp to px.
package com.zejian.emotionkeyboard.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
