/*
 * Holds only a stage number, a revisit id and a remark as public strings, the same three fields
 * that MedicalRevisitDoctorModel also carries.
 */
package com.welmedex.HyperactivityPatient.model;

public class MedicalStepModel {

    public String stage;//阶段编号
    public String revisitid;//复诊ID 提交后的参数
    public String remark;//备注 提交后的参数

    public MedicalStepModel() {
    }

    public MedicalStepModel(String stage, String revisitid, String remark) {
        this.stage = stage;
        this.revisitid = revisitid;
        this.remark = remark;
    }

}
