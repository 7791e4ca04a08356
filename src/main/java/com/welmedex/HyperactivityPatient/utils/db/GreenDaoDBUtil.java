/*
 * Static shortcut to the greenDAO session that App exposes, for code that has no App reference at
 * hand.
 */
package com.welmedex.HyperactivityPatient.utils.db;

import com.welmedex.HyperactivityPatient.greendao.DaoSession;
import com.welmedex.HyperactivityPatient.http.App;

/**
 * 数据库会话入口
 */
public class GreenDaoDBUtil {

    /**
     * App创建时打开的greenDAO会话
     */
    public static DaoSession getDaoSession() {
        return App.getInstance().getDaoSession();
    }
}
