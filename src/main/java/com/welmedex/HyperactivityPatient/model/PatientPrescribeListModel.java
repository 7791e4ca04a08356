/*
 * Describes one prescription list entry as eight public String fields. They are set either through
 * the positional constructor or directly after the empty one. Nothing is checked, so any field may
 * be null.
 */
package com.welmedex.HyperactivityPatient.model;

public class PatientPrescribeListModel {
    public String revisitid;
    public String time;
    public String doctor;
    public String total;
    public String doctorpic;
    public String status;
    public String postitle;
    public String hospital;

    /**
     * Parameter order matches field order; a misordered call still compiles because every argument
     * is a String.
     */
    public PatientPrescribeListModel(String revisitid, String time, String doctor, String total, String doctorpic, String status, String postitle, String hospital) {
        this.revisitid = revisitid;
        this.time = time;
        this.doctor = doctor;
        this.total = total;
        this.doctorpic = doctorpic;
        this.status = status;
        this.postitle = postitle;
        this.hospital = hospital;
    }

    public PatientPrescribeListModel(){

    }

}
