/*
 * Holds a diagnosis, notes, a consent status, three cost figures and two lists of TextData items,
 * all as public fields.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class MedicalStep3Model {
    public String diagnose;//患者诊断
    public String autograph;//患者TA说
    public String notice;//备注信息
    public String status;//宝贝状态//0不同意改方案,1同意该方案
    /**
     * Total, paid and unpaid are separate strings; nothing here computes them or checks that paid
     * plus unpaid equals total.
     */
    public String total;//总费用
    public String pay;//已支付
    public String nopay;//未支付
    public List<TextData> first;//注意事项
    public List<TextData> second;//无需用药告知

    public MedicalStep3Model() {
    }

    public MedicalStep3Model(String diagnose, String autograph, String notice, String status, String total, String pay, String nopay, List<TextData> first, List<TextData> second) {
        this.diagnose = diagnose;
        this.autograph = autograph;
        this.notice = notice;
        this.status = status;
        this.total = total;
        this.pay = pay;
        this.nopay = nopay;
        this.first = first;
        this.second = second;
    }
}
