/*
 * Models one free appointment day as a date string, a call time string and a list of PhoneDate
 * entries, held in a plain bean with getters, setters and a toString for logging.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

//预约空闲时间
public class PhoneTelDate {

//                "teldate": "2022-01-12",//日期
//                "calldate": "2022-01-12 09:00:00",//沟通时间
//                "teldata": [ 沟通时长

    private String teldate;
    private String calldate;
    /**
     * Stored by reference; neither the constructor nor the setter copies it, so later changes to
     * the caller's list show up here.
     */
    private List<PhoneDate> teldata;

    public PhoneTelDate(String teldate, String calldate, List<PhoneDate> teldata) {
        this.teldate = teldate;
        this.calldate = calldate;
        this.teldata = teldata;
    }

    public PhoneTelDate() {
    }

    public String getTeldate() {
        return teldate;
    }

    public void setTeldate(String teldate) {
        this.teldate = teldate;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public List<PhoneDate> getTeldata() {
        return teldata;
    }

    public void setTeldata(List<PhoneDate> teldata) {
        this.teldata = teldata;
    }

    @Override
    public String toString() {
        // The list is printed through List.toString, which formats each PhoneDate with its own
        // toString.
        return "PhoneTelDate{" +
                "teldate='" + teldate + '\'' +
                ", calldate='" + calldate + '\'' +
                ", teldata=" + teldata +
                '}';
    }
}
