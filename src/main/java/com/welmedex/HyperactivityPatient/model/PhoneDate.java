/*
 * Represents one phone appointment slot: a time text, an appointment id and an allow value, all
 * Strings. It also carries a boolean isClick that starts false and changes only through setClick
 * or the four-argument constructor.
 */
package com.welmedex.HyperactivityPatient.model;

//电话预约日期
public class PhoneDate {

    private String teltime;

    private String appointid;
    /**
     * allow is text, not a boolean, so checks against it must compare strings.
     */
    private String allow;

    /**
     * Initialised to false so instances from the empty constructor start unclicked; the
     * four-argument constructor overwrites it with the given value.
     */
    private boolean isClick =false;

    public PhoneDate() {
    }

    public PhoneDate(String teltime, String appointid, String allow, boolean isClick) {
        this.teltime = teltime;
        this.appointid = appointid;
        this.allow = allow;
        this.isClick = isClick;
    }

    public String getTeltime() {
        return teltime;
    }

    public void setTeltime(String teltime) {
        this.teltime = teltime;
    }

    public String getAppointid() {
        return appointid;
    }

    public void setAppointid(String appointid) {
        this.appointid = appointid;
    }

    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * isClick prints bare, so a fresh instance shows isClick=false while the three Strings show as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PhoneDate{" +
                "teltime='" + teltime + '\'' +
                ", appointid='" + appointid + '\'' +
                ", allow='" + allow + '\'' +
                ", isClick=" + isClick +
                '}';
    }
}
