package com.welmedex.HyperactivityPatient.model;

/**
 * Online-doctor index (data part): one page of doctors, the patient's own doctor and the two
 * doctor ids used for the consult and revisit services.
 */
public class DoctorIndexModel {

    public DoctorAskDoctorsModel doctors;
    public DoctorAskMyDoctorModel mydoctor;
    public String consult;
    public String revisit;
}
