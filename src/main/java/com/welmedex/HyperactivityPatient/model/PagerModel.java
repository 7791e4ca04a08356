/*
 * Carries a set of request identifiers and metadata as public mutable fields. They are filled one
 * by one after the empty constructor, or all at once through the nine-argument one. Serializable
 * lets an instance go through Java serialization.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;

public class PagerModel implements Serializable {

    public String appid;
    /**
     * The only non-String field, so it reads 0 rather than null when left unset.
     */
    public long stamp;
    public String sign;
    public String pageid;
    public String terminalid;
    public String accountid;
    public String channelid;
    public String appversion;
    public String sdkversion;

    public PagerModel(){

    }

    public PagerModel(String appid, long stamp, String sign, String pageid, String terminalid, String accountid, String channelid, String appversion, String sdkversion) {
        this.appid = appid;
        this.stamp = stamp;
        this.sign = sign;
        this.pageid = pageid;
        this.terminalid = terminalid;
        this.accountid = accountid;
        this.channelid = channelid;
        this.appversion = appversion;
        this.sdkversion = sdkversion;
    }
}
