/*
 * Returns the Android ID text, read through Settings.System using the Settings.Secure.ANDROID_ID
 * key name.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.provider.Settings;

public class GetDeviceIdUtil {
    /**
     * 获取设备的唯一标识，deviceId
     *
     * @return
     */
    public static String getID(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
