/*
 * Holds the state of one phone appointment. Its fields cover a status with description, a visit
 * id, two lists of text entries, call date, length, price, symptom text, a pictures object, the
 * doctor's name, picture, title, hospital and id, an address and a discount. Fields are public and
 * also have getters and setters, so both paths read and write the same storage. Every value apart
 * from the two lists and the pictures object is text, and nothing is validated, so any field may
 * be null.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * 电话预约状态
 */

public class PhoneAppointStateData {


    /**
     * status is held as text, so callers compare it with equals rather than ==.
     */
    public String status;
    public String desc;
    public String revisitid;
    /**
     * Both lists are stored by reference, so later changes the caller makes to a passed list show
     * through this object.
     */
    public List<TextData> first;
    public List<TextData> second;
    public String calldate;
    public String length;
    public String price;
    public String symptom;
    public String otherdesc;
    /**
     * A single nested object rather than a list; null when no pictures were supplied.
     */
    public PhoneAppointStatePics pics;
    public String doctorname;
    public String doctorpic;
    public String doctorpostitle;
    public String doctorhospital;
    public String doctorid;
    public String address;
    public String favour;

    public PhoneAppointStateData() {
    }

    /**
     * Eighteen arguments in field order, with many adjacent Strings. A swapped pair compiles and
     * silently puts a value in the wrong field.
     */
    public PhoneAppointStateData(String status, String desc, String revisitid, List<TextData> first, List<TextData> second, String calldate, String length, String price, String symptom, String otherdesc, PhoneAppointStatePics pics, String doctorname, String doctorpic, String doctorpostitle, String doctorhospital, String doctorid, String address, String favour) {
        this.status = status;
        this.desc = desc;
        this.revisitid = revisitid;
        this.first = first;
        this.second = second;
        this.calldate = calldate;
        this.length = length;
        this.price = price;
        this.symptom = symptom;
        this.otherdesc = otherdesc;
        this.pics = pics;
        this.doctorname = doctorname;
        this.doctorpic = doctorpic;
        this.doctorpostitle = doctorpostitle;
        this.doctorhospital = doctorhospital;
        this.doctorid = doctorid;
        this.address = address;
        this.favour = favour;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRevisitid() {
        return revisitid;
    }

    public void setRevisitid(String revisitid) {
        this.revisitid = revisitid;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state.
     */
    public List<TextData> getFirst() {
        return first;
    }

    public void setFirst(List<TextData> first) {
        this.first = first;
    }

    public List<TextData> getSecond() {
        return second;
    }

    public void setSecond(List<TextData> second) {
        this.second = second;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getOtherdesc() {
        return otherdesc;
    }

    public void setOtherdesc(String otherdesc) {
        this.otherdesc = otherdesc;
    }

    /**
     * Returns the stored pictures object by reference; edits to it affect this instance too.
     */
    public PhoneAppointStatePics getPics() {
        return pics;
    }

    public void setPics(PhoneAppointStatePics pics) {
        this.pics = pics;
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

    public String getDoctorpostitle() {
        return doctorpostitle;
    }

    public void setDoctorpostitle(String doctorpostitle) {
        this.doctorpostitle = doctorpostitle;
    }

    public String getDoctorhospital() {
        return doctorhospital;
    }

    public void setDoctorhospital(String doctorhospital) {
        this.doctorhospital = doctorhospital;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }
}
