package com.welmedex.HyperactivityPatient.model;

/**
 * One uploaded consultation photo (element of the upload reply's data list).
 */
public class PhoneAskUploadResult {

    private String picid;

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }
}
