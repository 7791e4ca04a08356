/*
 * Reads and writes simple values in one private preferences file opened through the application
 * context, and hands user data lookups to UserSPUtil.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在SharedPreferences里的通用数据。与UserSPUtil同一个文件，但key不按用户区分，
 * 所以登录信息（user_id、utoken等共享key）两边读到的是同一份。
 */
public class SPUtils {

    private static final String FILE_NAME = "config300";

    private static SharedPreferences getSharedPreference(Context context) {
        // Using the application context means any context, including a short-lived Activity,
        // reaches the same file without being kept alive by it.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreference(context).edit();
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, for example a Double, are stored as their toString text and must be
            // read back with getString.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while readers in the same process see the new
        // value at once.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so callers cannot tell a missing key from an empty one.
        return getSharedPreference(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return getSharedPreference(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        getSharedPreference(context).edit().remove(key).apply();
    }

    /**
     * 已保存的登录信息，缺任何一项时返回null
     */
    public static UserData getUserData() {
        return UserSPUtil.getUserData();
    }
}
