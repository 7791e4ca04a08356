/*
 * Serializable bundle of app, terminal, account, channel and version identifiers with a stamp and
 * sign. Neither constructor sets extdata, so it stays null until assigned directly; stamp is a
 * primitive long and reads 0 after the no-argument constructor.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;
import java.util.Map;

public class AppModel implements Serializable {

    public String appid;
    public long stamp;
    public String sign;
    public Map<String, String> extdata;
    public String terminalid;
    public String accountid;
    public String channelid;
    public String appversion;
    public String sdkversion;

    public AppModel() {
    }

    public AppModel(String appid, long stamp, String sign, String terminalid, String accountid, String channelid, String appversion, String sdkversion) {
        this.appid = appid;
        this.stamp = stamp;
        this.sign = sign;
        this.terminalid = terminalid;
        this.accountid = accountid;
        this.channelid = channelid;
        this.appversion = appversion;
        this.sdkversion = sdkversion;
    }
}
