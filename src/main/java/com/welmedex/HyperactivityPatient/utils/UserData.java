/*
 * Plain holder for the cached login session: user id, utoken, the two rong values and a login
 * flag, which UserSPUtil.getUserData fills from preferences. Fields are public and also exposed
 * through getters and setters, so either path can change them.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.text.TextUtils;

//本地缓存用户信息
public class UserData {

    public String userid;//用户id
    public String utoken;//utoken秘钥
    public String rongkey;//融云的KEY
    public String rongtoken;//融云的token

    //    登录状态   Y 为已经登录  N为未登录。
    public String islogin;//已经登录

    @Override
    public String toString() {
        return "UserData{" +
                "userid='" + userid + '\'' +
                ", utoken='" + utoken + '\'' +
                ", rongkey='" + rongkey + '\'' +
                ", rongtoken='" + rongtoken + '\'' +
                ", islogin='" + islogin + '\'' +
                '}';
    }

    public UserData(){

    }
    /**
     * Leaves rongkey and rongtoken null.
     */
    public UserData(String userid, String utoken,String islogin) {
        this.userid = userid;
        this.utoken = utoken;
        this.islogin=islogin;
    }

    public UserData(String userid, String utoken, String rongkey, String rongtoken,String islogin) {
        this.userid = userid;
        this.utoken = utoken;
        this.rongkey = rongkey;
        this.rongtoken = rongtoken;
        this.islogin=islogin;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getRongkey() {
        return rongkey;
    }

    public void setRongkey(String rongkey) {
        this.rongkey = rongkey;
    }

    public String getRongtoken() {
        return rongtoken;
    }

    public void setRongtoken(String rongtoken) {
        this.rongtoken = rongtoken;
    }

    public String getIslogin() {
        return islogin;
    }

    /**
     * Any non-empty value other than exactly "N" counts as logged in: "Y" gives true, "" or null
     * gives false, and lowercase "n" gives true because the comparison is case-sensitive.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getIslogin()) && !TextUtils.equals(getIslogin(),"N");
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }
}
