package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * The pictures of a telephone consultation order (PhoneAppointStateData.pics).
 */
public class PhoneAppointStatePics {

    private List<String> picurl;

    public List<String> getPicurl() {
        return picurl;
    }

    public void setPicurl(List<String> picurl) {
        this.picurl = picurl;
    }
}
