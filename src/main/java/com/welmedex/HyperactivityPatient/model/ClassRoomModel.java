/*
 * Holds the parsed reply listing lectures. Each DataBean pairs a title with a cover image and a
 * video address. Only plain getters and setters are present.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of the lecture list: {code, msg, data: [{title, imgurl, videourl}]}.
 */
public class ClassRoomModel {

    private String msg;
    /**
     * One entry per lecture, in the order received. Null until set.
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
     * One lecture entry.
     */
    public static class DataBean {

        private String title;
        private String imgurl;
        /**
         * Video address, kept as a string exactly as received.
         */
        private String videourl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}
