/*
 * Holds one parsed reply of the activity announcement list, one DataBean per activity. The fields
 * mirror the reply keys, and getters and setters are the only behaviour.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of the activity announcements: {code, msg, data: [{title, viewstr, status, imgurl}]}.
 */
public class ActFgModel {

    private String msg;
    /**
     * Stays null until set, so callers need to handle a reply without data.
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

    /**
     * One announcement card. All four values are kept as text.
     */
    public static class DataBean {

        private String title;
        /**
         * Kept exactly as received. No parsing or formatting happens here.
         */
        private String viewstr;
        /**
         * "Y" while the activity is open.
         */
        private String status;
        /**
         * Image address of the card, stored as a plain string.
         */
        private String imgurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViewstr() {
            return viewstr;
        }

        public void setViewstr(String viewstr) {
            this.viewstr = viewstr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
