/*
 * Opens the login screen with a source code in the "loginfrom" extra, optionally marking the
 * stored session as logged out first. It also checks phone number format and resets per-account
 * preference values after logout, writing through SPUtils and reading through UserSPUtil.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welmedex.HyperactivityPatient.activity.LoginActivity;
import com.welmedex.HyperactivityPatient.http.App;

import java.util.regex.Pattern;

/**
 * 登录相关
 */
public class LoginUtil {

    /** 大陆手机号：1开头，第二位3-9，共11位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 打开登录页，loginfrom为来源编码（见constant.LoginConstant），登录成功后按来源处理
     *
     * @param keepLogin false时先把本地登录状态置为未登录（同退出登录），登录页不再自动登录，可换号登录
     */
    public static void login(Context context, String loginFrom, boolean keepLogin) {
        if (!keepLogin) {
            // apply updates the in-memory preferences at once, so LoginActivity already reads "N"
            // when it starts.
            SPUtils.put(context, "islogin", "N");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginfrom", loginFrom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isPhoneLegal(String phone) {
        // null is rejected, and matches requires the whole string to fit, so a number with a
        // trailing space fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 退出登录后换成新的未登录身份：去掉上个账号的IM签名，游戏等按"userid"区分的数据改用新的user_id
     */
    public static void clearDataReLogin() {
        Context context = App.getInstance();
        SPUtils.remove(context, "usersign");
        // userid takes whatever UserSPUtil returns for "user_id" at the moment of the call; a
        // later change to user_id is not copied over.
        SPUtils.put(context, "userid", UserSPUtil.getString("user_id"));
    }
}
