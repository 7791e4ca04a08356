/*
 * Wraps one private SharedPreferences file so that values are stored per user: every read, write
 * and removal goes through toUserKey, which appends the stored user id to the key unless
 * SPConstant.SHARED_KEYS lists it. getUserData reads the five login values back and builds a
 * UserData only when all of them are present.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welmedex.HyperactivityPatient.constant.SPConstant;
import com.welmedex.HyperactivityPatient.http.App;

public class UserSPUtil {
    /**
     * 生成按用户区分的key，共享的key不加用户id
     */
    private static String toUserKey(String key) {
        if (SPConstant.SHARED_KEYS.contains(key))
            return key;
        // With user id 42 stored, "utoken" becomes "utoken_42"; with no user id stored, getString
        // returns "" and the key becomes "utoken_", so values written before login sit under a
        // different key than values written after.
        return key + "_" + getString("user_id");
    }

    /**
     * 获取保存在SharedPreferences里面的信息
     */
    public static SharedPreferences getSharedPreference() {
        // The file is opened through App.getInstance() on every call, so callers need no Context.
        return App.getInstance().getSharedPreferences("config300", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getSharedPreference().getString(toUserKey(key), "");
    }

    public static boolean getBoolean(String key) {
        return getSharedPreference().getBoolean(toUserKey(key), false);
    }

    public static int getInt(String key) {
        return getSharedPreference().getInt(toUserKey(key), 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getSharedPreference().getInt(toUserKey(key), defaultValue);
    }

    public static long getLong(String key) {
        return getSharedPreference().getLong(toUserKey(key), 0);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        // Only String, Boolean, Integer and Long are stored; any other type, or null, falls
        // through, and the empty edit is applied with no change.
        if (value instanceof String) {
            editor.putString(toUserKey(key), (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(toUserKey(key), (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(toUserKey(key), (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(toUserKey(key), (Long) value);
        }
        // apply updates the in-memory preferences at once, so the next read sees the value, and
        // writes to disk in the background.
        editor.apply();
    }

    public static void remove(String key) {
        getSharedPreference().edit().remove(toUserKey(key)).apply();
    }

    public static UserData getUserData() {
        String userid = getString("user_id");
        String utoken = getString("utoken");
        String islogin = getString("islogin");
        String rongkey = getString("rongkey");
        String rongtoken = getString("rongtoken");
        String[] datas = {userid, utoken, islogin, rongkey, rongtoken};
        // Any empty value, including a missing rong key or token, makes the whole result null.
        for (String data : datas) {
            if (TextUtils.isEmpty(data))
                return null;
        }
        return new UserData(userid, utoken, rongkey, rongtoken, islogin);
    }
}
