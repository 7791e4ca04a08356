/*
 * Pairs a RevisitPatientInfo with a tip text and an isfirst flag, all public and settable directly
 * or through the constructor.
 */
package com.welmedex.HyperactivityPatient.model;

public class MedicalRevisitStep1Model {

    public RevisitPatientInfo info;
    public String tips;

    public String isfirst;

    public MedicalRevisitStep1Model() {
    }

    public MedicalRevisitStep1Model(RevisitPatientInfo info, String tips, String isfirst) {
        this.info = info;
        this.tips = tips;
        this.isfirst = isfirst;
    }
}
