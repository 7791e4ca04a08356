/*
 * Holds five clinic-related strings as public fields, set either directly or through the
 * five-argument constructor in declaration order; the no-argument constructor leaves them all
 * null.
 */
package com.welmedex.HyperactivityPatient.model;

public class ClinicModel {

    public String isclinic;
    public String cliniclabel;
    public String clinicpocket;
    public String clinicfavour;
    public String clinicstatus;

    public ClinicModel() {

    }

    public ClinicModel(String isclinic, String cliniclabel, String clinicpocket, String clinicfavour, String clinicstatus) {
        this.isclinic = isclinic;
        this.cliniclabel = cliniclabel;
        this.clinicpocket = clinicpocket;
        this.clinicfavour = clinicfavour;
        this.clinicstatus = clinicstatus;
    }
}
