/*
 * Holds a parsed chart reply: a message and a list of DataBean charts, each with titles, axis
 * labels and per-series values kept as strings. It only stores values through getters and setters;
 * turning the strings into numbers and colours is left to whatever reads them.
 */
package com.welmedex.HyperactivityPatient.bean;

import java.util.List;

/**
 * Chart reply of the training and evaluation reports: {code, msg, data: [chart, ...]}.
 */
public class FeelPgBean {

    private String msg;
    /**
     * Stays null until setData is called, so readers check it before iterating.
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
     * One line chart: xaxis holds the labels, xdata one row of values per series, and key,
     * colors and colorspic the name, line colour and legend icon of each series.
     */
    public static class DataBean {

        private String title;
        private String subtitle;
        private String xaxisinf;
        private String yaxisinf;
        /**
         * key, colors and colorspic line up by index with the rows of xdata, with one entry per
         * series.
         */
        private List<String> key;
        private List<String> colorspic;
        private List<String> colors;
        private List<String> xaxis;
        private List<String> yaxis;
        /**
         * Row i holds series i, and its j-th value pairs with label j of xaxis. For example, key
         * [A, B], xaxis [Mon, Tue] and xdata [[1, 2], [3, 4]] give series B the value 4 at Tue.
         * The values stay strings, so a reader must parse them.
         */
        private List<List<String>> xdata;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getXaxisinf() {
            return xaxisinf;
        }

        public void setXaxisinf(String xaxisinf) {
            this.xaxisinf = xaxisinf;
        }

        public String getYaxisinf() {
            return yaxisinf;
        }

        public void setYaxisinf(String yaxisinf) {
            this.yaxisinf = yaxisinf;
        }

        public List<String> getKey() {
            return key;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public List<String> getColorspic() {
            return colorspic;
        }

        public void setColorspic(List<String> colorspic) {
            this.colorspic = colorspic;
        }

        public List<String> getColors() {
            return colors;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }

        public List<String> getXaxis() {
            return xaxis;
        }

        public void setXaxis(List<String> xaxis) {
            this.xaxis = xaxis;
        }

        public List<String> getYaxis() {
            return yaxis;
        }

        public void setYaxis(List<String> yaxis) {
            this.yaxis = yaxis;
        }

        public List<List<String>> getXdata() {
            return xdata;
        }

        public void setXdata(List<List<String>> xdata) {
            this.xdata = xdata;
        }
    }
}
