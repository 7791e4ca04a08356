/*
 * Wraps one system Toast per instance and keeps the last shown one in a static field, so showing
 * any instance cancels the previous toast everywhere in the app.
 */
package com.welmedex.HyperactivityPatient.utils.game;

import android.content.Context;
import android.widget.Toast;

/**
 * 游戏中的提示：包一层系统Toast，显示新的提示前先取消上一个，连续点错时不排队
 */
public class ToastUtil {

    /**
     * Static and shared by every instance; it holds the last shown toast, and with it that toast's
     * context.
     */
    private static Toast current;

    private final Toast toast;

    private ToastUtil(Toast toast) {
        this.toast = toast;
    }

    public static ToastUtil makeText(Context context, CharSequence text, int duration) {
        return new ToastUtil(Toast.makeText(context, text, duration));
    }

    public ToastUtil setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        // Returns this so setGravity can be chained between makeText and show.
        return this;
    }

    public void show() {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }
}
