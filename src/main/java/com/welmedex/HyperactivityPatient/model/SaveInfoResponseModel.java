/*
 * Holds the result of saving revisit info as public fields: the revisit id, a hasdoctor flag
 * string and the PaymentData order parameters. It is Serializable so it can be put into an Intent
 * or Bundle.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;

public class SaveInfoResponseModel implements Serializable {
    /**
     * revisitid: 复诊详情ID,
     * hasdoctor: 是否分配过医生，1是，0否
     * orderdata：订单支付参数 同意申请复诊返回数据
     */

    public String revisitid;
    public String hasdoctor;
    /**
     * Serializing this object also serializes this field, so PaymentData must be Serializable
     * whenever orderdata is non-null.
     */
    public PaymentData orderdata;

    public SaveInfoResponseModel(String revisitid, String hasdoctor, PaymentData orderdata) {
        this.revisitid = revisitid;
        this.hasdoctor = hasdoctor;
        this.orderdata = orderdata;
    }

    public SaveInfoResponseModel() {
    }
}
