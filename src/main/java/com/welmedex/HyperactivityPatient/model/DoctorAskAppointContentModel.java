/*
 * Adds a busid to the shared isopen, tipconent and pocket fields; the four-argument constructor
 * passes the first three to DoctorAskContentModel.
 */
package com.welmedex.HyperactivityPatient.model;

public class DoctorAskAppointContentModel extends DoctorAskContentModel {

    public String busid;

    public DoctorAskAppointContentModel() {

    }

    public DoctorAskAppointContentModel(String isopen, String tipconent, String pocket, String busid) {
        super(isopen, tipconent, pocket);
        this.busid = busid;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }
}
