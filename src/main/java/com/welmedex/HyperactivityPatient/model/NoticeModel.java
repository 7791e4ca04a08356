/*
 * Holds one push notice as a title, content, push type and time string, plus an extra payload
 * typed as MessageBean.ExtraBeanX. The class and its nested ExtraBeanX and ExtraBean all implement
 * Serializable, so a notice can travel whole in an Intent extra or go through Java serialization,
 * as long as every object it refers to is serializable too. The nested classes hold an amount, two
 * buy types, a coupon id, a favour value and an inner pair of business and doctor ids.
 */
package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.bean.MessageBean;

import java.io.Serializable;

/**
 * Serializing a NoticeModel also serializes extra; if the object stored there is not Serializable
 * the write throws NotSerializableException, while a null extra is simply written as null.
 */
public class NoticeModel implements Serializable{

    private String title;
    private String content;
    private String pushtype;
    private String times;
    /**
     * Its type comes from MessageBean, not from the ExtraBeanX declared below in this class, so
     * setExtra accepts only MessageBean's version.
     */
    private MessageBean.ExtraBeanX extra;

    @Override
    public String toString() {
        return "NoticeModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", pushtype='" + pushtype + '\'' +
                ", times='" + times + '\'' +
                ", extra=" + extra +
                '}';
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public MessageBean.ExtraBeanX getExtra() {
        return extra;
    }

    public void setExtra(MessageBean.ExtraBeanX extra) {
        this.extra = extra;
    }

    public static class ExtraBeanX  implements Serializable{

        private String amount;
        private String buytype1;
        private String buytype2;
        /**
         * couponid and favour are ints, so they read as 0 when unset and print without quotes in
         * toString, unlike the string fields.
         */
        private int couponid;
        private int favour;
        /**
         * This field also points to MessageBean's nested type, so the ExtraBean declared further
         * down is not the type stored here.
         */
        private MessageBean.ExtraBeanX.ExtraBean extra;

        @Override
        public String toString() {
            return "ExtraBeanX{" +
                    "amount='" + amount + '\'' +
                    ", buytype1='" + buytype1 + '\'' +
                    ", buytype2='" + buytype2 + '\'' +
                    ", couponid=" + couponid +
                    ", favour=" + favour +
                    ", extra=" + extra +
                    '}';
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBuytype1() {
            return buytype1;
        }

        public void setBuytype1(String buytype1) {
            this.buytype1 = buytype1;
        }

        public String getBuytype2() {
            return buytype2;
        }

        public void setBuytype2(String buytype2) {
            this.buytype2 = buytype2;
        }

        public int getCouponid() {
            return couponid;
        }

        public void setCouponid(int couponid) {
            this.couponid = couponid;
        }

        public int getFavour() {
            return favour;
        }

        public void setFavour(int favour) {
            this.favour = favour;
        }

        public MessageBean.ExtraBeanX.ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(MessageBean.ExtraBeanX.ExtraBean extra) {
            this.extra = extra;
        }

        /**
         * Static nested and Serializable like its outer classes, so it can be created and
         * serialized without an outer instance; toString prints both ids in quotes, and busid is
         * read and set through its getter and setter.
         */
        public static class ExtraBean implements Serializable {

            private String busid;
            private String doctorid;

            @Override
            public String toString() {
                return "ExtraBean{" +
                        "busid='" + busid + '\'' +
                        ", doctorid='" + doctorid + '\'' +
                        '}';
            }

            public String getBusid() {
                return busid;
            }

            public void setBusid(String busid) {
                this.busid = busid;
            }

        }
    }
}
