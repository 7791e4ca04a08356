package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Doctor search (data part). status: "0" nothing searched yet, "1" no match, "2" lists holds the
 * matches; hot holds the suggested doctors.
 */
public class DoctorSearchModel {

    public String status;
    public List<DoctorInfoModel> hot;
    public List<DoctorInfoModel> lists;
}
