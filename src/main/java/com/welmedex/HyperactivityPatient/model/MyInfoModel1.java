/*
 * Wraps a server reply as a code, a message and a DataBean payload, each with a plain getter and
 * setter. DataBean holds a tag, evaluation ids, a doctor id, a display name and picture,
 * prnenddate, a free flag, a registration address and a show flag. Its fields are declared between
 * the methods rather than at the top; Java allows that, so look through the whole body to find
 * them all.
 */
package com.welmedex.HyperactivityPatient.model;

public class MyInfoModel1 {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tag;
        private String evaids;
        /**
         * The only int field, so an unset doctorid reads as 0 rather than null, and 0 cannot be
         * told apart from a real id of zero.
         */
        private int doctorid;
        private String othername;
        private String headpic;

        public String getPrnenddate() {

            return prnenddate;
        }

        public void setPrnenddate(String prnenddate) {
            this.prnenddate = prnenddate;
        }

        private String prnenddate;
        private String isfree;
        private String registeredurl;

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        private String isshow;
        public String getEvaids() {
            return evaids;
        }

        public void setEvaids(String evaids) {
            this.evaids = evaids;
        }

        public int getDoctorid() {
            return doctorid;
        }

        public void setDoctorid(int doctorid) {
            this.doctorid = doctorid;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getOthername() {
            return othername;
        }

        public void setOthername(String othername) {
            this.othername = othername;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getRegisteredurl() {
            return registeredurl;
        }

        public void setRegisteredurl(String registeredurl) {
            this.registeredurl = registeredurl;
        }
    }
}
