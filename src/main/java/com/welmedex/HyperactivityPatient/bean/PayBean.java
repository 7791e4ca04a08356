package com.welmedex.HyperactivityPatient.bean;

/**
 * Reply of clinicpay: data.paydata is what the pay SDK (or, for tw_ask, the chat) gets.
 */
public class PayBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String paydata;

        public String getPaydata() {
            return paydata;
        }

        public void setPaydata(String paydata) {
            this.paydata = paydata;
        }
    }
}
