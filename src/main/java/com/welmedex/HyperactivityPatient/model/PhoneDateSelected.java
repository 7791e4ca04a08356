/*
 * Records one chosen phone appointment as a call date, a time text and an appointment id. All
 * three are Strings with getters and setters and no validation.
 */
package com.welmedex.HyperactivityPatient.model;

public class PhoneDateSelected {
    //电话预约 选择的约定日期
    private String calldate;
    /**
     * teltime and appointid have the same names and types as those in PhoneDate, so a selection
     * can be filled from one PhoneDate plus a date.
     */
    private String teltime;
    private String appointid;

    /**
     * Arguments are calldate, teltime, appointid in that order; all are Strings, so mixing up two
     * of them still compiles.
     */
    public PhoneDateSelected(String calldate, String teltime, String appointid) {
        this.calldate = calldate;
        this.teltime = teltime;
        this.appointid = appointid;
    }

    public PhoneDateSelected() {
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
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

    @Override
    public String toString() {
        return "PhoneDateSelected{" +
                "calldate='" + calldate + '\'' +
                ", teltime='" + teltime + '\'' +
                ", appointid='" + appointid + '\'' +
                '}';
    }
}
