package com.welmedex.HyperactivityPatient.model;

/**
 * A doctor card in the lists: doctorid, name, pic, postitle, hospital (from PhoneOrderDoctor) and
 * did, the doctor's id for the revisit service.
 */
public class DoctorInfoModel extends PhoneOrderDoctor {

    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
