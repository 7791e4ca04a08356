/*
 * Holds the result of a login as strings: the user id and token, a key and token for the chat
 * service, flags for registration, doctor role and evaluation, the evaluation ids and version, and
 * a display name and picture. Every field has a plain getter and setter with no checks, so each
 * value is whatever was last assigned and null until then.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * Intent:实体类
 */
public class LoginDataModel {
    private String userid;  //用户ID
    private String utoken;  //登录验证
    private String rongkey; //融云KEY
    private String rongtoken;   //融云Token
    /**
     * The flag is text, so the two states are the strings "1" and "0"; a missing value leaves it
     * null rather than counting as unregistered.
     */
    private String islogin; //是否注册//（1为注册，0为未注册）
    private String isdoctor; //是否是医生
    private String isevaluate;  //是否需要多次评价(0有评价页，1无评价页)
    /**
     * Kept as one string, not a list; no splitting into separate ids is done in this class.
     */
    private String ids;//多次评价Ids
    private String evaluateversion;//多次评价版本号
    private String headpic;//医生头像
    private String othername;//名字

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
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

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getIsdoctor() {
        return isdoctor;
    }

    public void setIsdoctor(String isdoctor) {
        this.isdoctor = isdoctor;
    }

    public String getIsevaluate() {
        return isevaluate;
    }

    public void setIsevaluate(String isevaluate) {
        this.isevaluate = isevaluate;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getEvaluateversion() {
        return evaluateversion;
    }

    public void setEvaluateversion(String evaluateversion) {
        this.evaluateversion = evaluateversion;
    }

    @Override
    public String toString() {
        // Prints nine of the eleven fields; headpic and othername do not appear in this text.
        return "LoginDataModel{" +
                "userid='" + userid + '\'' +
                ", utoken='" + utoken + '\'' +
                ", rongkey='" + rongkey + '\'' +
                ", rongtoken='" + rongtoken + '\'' +
                ", islogin='" + islogin + '\'' +
                ", isdoctor='" + isdoctor + '\'' +
                ", isevaluate='" + isevaluate + '\'' +
                ", ids='" + ids + '\'' +
                ", evaluateversion='" + evaluateversion + '\'' +
                '}';
    }
}
