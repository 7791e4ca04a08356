/*
 * Holds a business id and a doctor name as private Strings. The three constructors let a caller
 * set neither, only the id, or both, leaving the rest null.
 */
package com.welmedex.HyperactivityPatient.model;

//打电话业务返回的数据
public class PhoneCallModel {


    private String busid;
    private String doctorname;

    public PhoneCallModel() {
    }

    public PhoneCallModel(String busid) {
        this.busid = busid;
    }

    public PhoneCallModel(String busid, String doctorname) {
        this.busid = busid;
        this.doctorname = doctorname;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    @Override
    public String toString() {
        // Both values print in quotes, so an id-only instance built with 12 prints busid='12',
        // doctorname='null'.
        return "PhoneCallModel{" +
                "busid='" + busid + '\'' +
                ", doctorname='" + doctorname + '\'' +
                '}';
    }
}
