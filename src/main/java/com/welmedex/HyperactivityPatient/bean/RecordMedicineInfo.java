/*
 * One medicine entry held in three public String fields. Per their comments, rate and dose are
 * index numbers stored as text, and the no-argument constructor leaves all three null.
 */
package com.welmedex.HyperactivityPatient.bean;

/**
 *
 * <p>Description: </p> 药物信息
 */

public class RecordMedicineInfo {
    public RecordMedicineInfo() {
    }

    public RecordMedicineInfo(String medicalname, String medicalrate, String medicaldose) {
        this.medicalname = medicalname;
        this.medicalrate = medicalrate;
        this.medicaldose = medicaldose;
    }

    public String medicalname;//用药名称

    public String medicalrate;//频次序号
    public String medicaldose;//剂量序号



}
