/*
 * Maps one image-text consultation order: the doctor's id, name, picture, hospital and title, plus
 * the order time and price. Every field is a String exactly as received, so ordertime and
 * orderprice must be parsed before any date or arithmetic use, and any key absent from the reply
 * leaves its field null.
 */
package com.welmedex.HyperactivityPatient.bean;

/**
 * One image-text consultation order (element of the data list).
 */
public class TuWenBean {

    private String doctorid;
    private String doctorname;
    private String doctorpic;
    private String hospital;
    private String postitle;
    private String ordertime;
    /**
     * A String, so adding two prices concatenates them unless each is parsed first.
     */
    private String orderprice;

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }
}
