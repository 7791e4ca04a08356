/*
 * Holds the side-effect list for a medicine. The wrapper keeps msg and data, and each DataBean is
 * one side effect with its name, whether it was recorded, and its free text.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of a medicine's side effects: {code, msg, data: [{name, isselect, extra}]}.
 */
public class ReactionModel {

    private String msg;
    /**
     * Stays null until set; callers must check before iterating.
     */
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

        private String name;
        /**
         * "Y" when recorded before.
         */
        private String isselect;
        /**
         * The free text of "其他".
         */
        private String extra;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * isselect is text, not a boolean, so the caller compares it with "Y"; an absent key
         * leaves null.
         */
        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
