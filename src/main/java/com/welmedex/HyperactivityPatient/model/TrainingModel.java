/*
 * Holds the list of training plans. The wrapper keeps msg and data, and each DataBean is one plan
 * with its progress, its status code and the order to pay for it. PayarrBean adds nothing of its
 * own and only gives the payarr key a type based on MessageBean.ExtraBeanX.
 */
package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.bean.MessageBean;

import java.util.List;

/**
 * Reply of my training plans: {code, msg, data: [{id, title, createtime, dodays, totaldays,
 * status, payarr}]}.
 */
public class TrainingModel {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String createtime;
        /**
         * dodays and totaldays are separate ints, and nothing here checks that dodays stays within
         * totaldays. For example, 3 and 14 describe a progress of 3/14, which the caller must
         * compute itself.
         */
        private int dodays;
        private int totaldays;
        /**
         * 0, 1, 4, 5 or 8; picks the row's buttons.
         */
        private int status;
        private PayarrBean payarr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDodays() {
            return dodays;
        }

        public void setDodays(int dodays) {
            this.dodays = dodays;
        }

        public int getTotaldays() {
            return totaldays;
        }

        public void setTotaldays(int totaldays) {
            this.totaldays = totaldays;
        }

        /**
         * Returns the raw code. An int field reads 0 when the key is absent, and 0 is one of the
         * listed codes, so a missing status cannot be told apart from status 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public PayarrBean getPayarr() {
            return payarr;
        }

        public void setPayarr(PayarrBean payarr) {
            this.payarr = payarr;
        }

        /**
         * The order to pay for the plan: the fields of a payment push.
         */
        public static class PayarrBean extends MessageBean.ExtraBeanX {
        }
    }
}
