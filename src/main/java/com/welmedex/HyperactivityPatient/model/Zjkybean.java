/*
 * Plain mutable holder for one order entry: five string fields, each with a getter and setter that
 * store and return the value exactly as given, including null.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * One prescription order of the revisit service (element of the data list). status: "1" waiting
 * for the call ... "5" expired.
 */
public class Zjkybean {

    private String doctorpic;
    private String doctor;
    /**
     * The amount and the time are kept as text, so any formatting, sorting or arithmetic on them
     * has to happen in the caller.
     */
    private String total;
    private String time;
    private String status;

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
