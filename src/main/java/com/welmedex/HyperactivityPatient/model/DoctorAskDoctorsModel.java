/*
 * A list of DoctorInfoModel results plus a maxid string; both stay null after the no-argument
 * constructor.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class DoctorAskDoctorsModel {

    public List<DoctorInfoModel> result;
    public String maxid;


    public DoctorAskDoctorsModel() {

    }

    public DoctorAskDoctorsModel(List<DoctorInfoModel> result, String maxid) {
        this.result = result;
        this.maxid = maxid;
    }
}
