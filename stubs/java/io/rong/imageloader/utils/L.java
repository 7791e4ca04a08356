// Stands in for RongCloud image loader's log helper (io.rong.imageloader.utils.L).
package io.rong.imageloader.utils;

import android.util.Log;

public final class L {

    public static void i(String message) {
        Log.i("ImageLoader", message);
    }
}
