/*
 * Base for the appoint, clinic and image-text variants, holding isopen, tipconent and pocket as
 * strings. The fields are public and also have getters and setters, so subclasses and callers can
 * use either; nothing checks the values.
 */
package com.welmedex.HyperactivityPatient.model;

public class DoctorAskContentModel {

    public String isopen;
    public String tipconent;
    public String pocket;

    public DoctorAskContentModel() {

    }

    public DoctorAskContentModel(String isopen, String tipconent, String pocket) {
        this.isopen = isopen;
        this.tipconent = tipconent;
        this.pocket = pocket;
    }

    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public String getTipconent() {
        return tipconent;
    }

    public void setTipconent(String tipconent) {
        this.tipconent = tipconent;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }
}
