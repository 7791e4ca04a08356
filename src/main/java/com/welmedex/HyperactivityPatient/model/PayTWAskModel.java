package com.welmedex.HyperactivityPatient.model;

/**
 * extra of an image-text consultation order, sent as JSON {doctorname, doctorid}.
 */
public class PayTWAskModel {

    private String doctorname;
    private String doctorid;

    public PayTWAskModel(String doctorname, String doctorid) {
        this.doctorname = doctorname;
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorid() {
        return doctorid;
    }
}
