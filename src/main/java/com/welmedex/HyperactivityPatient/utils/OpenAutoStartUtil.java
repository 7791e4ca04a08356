/*
 * Opens this app's details page in system settings, and if no activity handles that intent, opens
 * the main settings screen instead with the same flags.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 引导用户打开开机自启：打开本应用的系统设置页，打不开时打开系统设置
 */
public class OpenAutoStartUtil {

    public static void jumpStartInterface(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            // Copying the flags carries FLAG_ACTIVITY_NEW_TASK over, which the fallback needs for
            // the same non-Activity contexts.
            settings.setFlags(intent.getFlags());
            context.startActivity(settings);
        }
    }
}
