// Stands in for Tencent TUIKit's ScreenUtil (com.tencent.qcloud.tim.uikit.utils): dp to px and screen width.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
