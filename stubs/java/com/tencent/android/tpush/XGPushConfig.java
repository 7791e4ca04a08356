// Stands in for Tencent push (XG/TPNS) settings (com.tencent.android.tpush.XGPushConfig): the vendor-channel settings are kept, no vendor push runs.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static String miPushAppId;
    private static String miPushAppKey;
    private static boolean otherPushEnabled = true;

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }
}
