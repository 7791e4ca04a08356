package com.welmedex.HyperactivityPatient.bean;

/**
 * A single chart reply: {code, msg, data: chart}. The chart has the shape of FeelPgBean.DataBean.
 */
public class MyPgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends FeelPgBean.DataBean {
    }
}
