/*
 * Groups the data for choosing a phone appointment: a message, the doctor's details, the available
 * time slots, a mobile number, an address and notice lines. All fields are private with plain
 * accessors and no validation. toString prints nested objects and lists through their own
 * toString.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class PhoneDateData {

    private String msg;
    private PhoneOrderDoctor doctor;
    /**
     * A list of lists, so appoint.get(0).get(2) is the third PhoneTelDate of the first inner list.
     * Either level may be empty or null, so callers check both before indexing.
     */
    private List<List<PhoneTelDate>> appoint;
    private String mobile;
    private String address;
    /**
     * Each element is one notice line; the list is stored and returned by reference.
     */
    private List<String> notice;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PhoneOrderDoctor getDoctor() {
        return doctor;
    }

    public void setDoctor(PhoneOrderDoctor doctor) {
        this.doctor = doctor;
    }

    public List<List<PhoneTelDate>> getAppoint() {
        return appoint;
    }

    public void setAppoint(List<List<PhoneTelDate>> appoint) {
        this.appoint = appoint;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        return "PhoneDateData{" +
                "msg='" + msg + '\'' +
                ", doctor=" + doctor +
                ", appoint=" + appoint +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", notice=" + notice +
                '}';
    }
}
