/*
 * Groups the header details of one prescription record as thirteen public String fields, all null
 * after the empty constructor. Every value, including birthday, sex, time, status and total, is
 * kept as text, so any parsing or formatting falls to the caller.
 */
package com.welmedex.HyperactivityPatient.model;

public class PatientPrescribeBasicInfo {

    public String number;
    public String realname;
    public String birthday;
    public String sex;
    public String mobile;
    public String time;
    public String root;
    public String doctorname;
    public String diagnose;
    public String autograph;
    public String status;
    public String notice;
    public String total;

    public PatientPrescribeBasicInfo() {
    }

    /**
     * Arguments follow field order and are all Strings, so swapping two of them still compiles but
     * lands each value in the wrong field.
     */
    public PatientPrescribeBasicInfo(String number, String realname, String birthday, String sex, String mobile, String time, String root, String doctorname, String diagnose, String autograph, String status, String notice, String total) {
        this.number = number;
        this.realname = realname;
        this.birthday = birthday;
        this.sex = sex;
        this.mobile = mobile;
        this.time = time;
        this.root = root;
        this.doctorname = doctorname;
        this.diagnose = diagnose;
        this.autograph = autograph;
        this.status = status;
        this.notice = notice;
        this.total = total;
    }
}
