/*
 * Pairs one prescription header with its list of text entries; both references are stored as
 * given, and either may be null.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class PatientPrescribeModel {


    public PatientPrescribeBasicInfo info;
    public List<TextData> prescribe;

    public PatientPrescribeModel(){

    }

    public PatientPrescribeModel(PatientPrescribeBasicInfo info, List<TextData> prescribe) {
        this.info = info;
        this.prescribe = prescribe;
    }

}
