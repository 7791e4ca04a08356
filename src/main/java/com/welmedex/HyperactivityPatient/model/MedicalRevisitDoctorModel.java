/*
 * Describes the doctor for a follow-up visit: a has-doctor flag, a nested
 * MedicalRevisitDoctocInfo, a tip, a stage number and reminder lines, plus the revisit id and
 * remark. All fields are public and have no checks.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class MedicalRevisitDoctorModel {
    /**
     * doctorinfo is a separate field; nothing here clears it when this flag is "0", so the flag
     * and the info object can disagree.
     */
    public String hasdoctor; //是否有医生//0没有1有
    public MedicalRevisitDoctocInfo doctorinfo;//医生信息
    public String tips;//提示语
    public String stage;//阶段编号
    public String revisitid;//复诊ID 提交后的参数
    public String remark;//备注 提交后的参数
    public List<String> reminder;//提醒语

    public MedicalRevisitDoctorModel() {
    }

    public MedicalRevisitDoctorModel(String hasdoctor, MedicalRevisitDoctocInfo doctorinfo, String tips, String stage, String revisitid, String remark, List<String> reminder) {
        this.hasdoctor = hasdoctor;
        this.doctorinfo = doctorinfo;
        this.tips = tips;
        this.stage = stage;
        this.revisitid = revisitid;
        this.remark = remark;
        this.reminder = reminder;
    }
}
