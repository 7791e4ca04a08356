/*
 * Holds one phone-consultation order: a business id, the doctor's picture, name, title, hospital
 * and time, plus the order price, status and order time. All nine fields are private strings with
 * plain getters and setters that store any value, null included.
 */
package com.welmedex.HyperactivityPatient.model;

public class MyPhoneCallModel {

    private String busid;
    private String doctorpic;
    private String doctorname;
    private String doctortime;
    /**
     * The price is text, so any arithmetic has to parse it first; a non-numeric value is not
     * rejected here.
     */
    private String orderprice;
    private String status;
    private String ordertime;
    private String hospital;
    private String postitle;

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctortime() {
        return doctortime;
    }

    public void setDoctortime(String doctortime) {
        this.doctortime = doctortime;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints six of the nine fields; ordertime, hospital and postitle do not appear in this
        // text.
        return "MyPhoneCallModel{" +
                "busid='" + busid + '\'' +
                ", doctorpic='" + doctorpic + '\'' +
                ", doctorname='" + doctorname + '\'' +
                ", doctortime='" + doctortime + '\'' +
                ", orderprice='" + orderprice + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
