/*
 * Models a message with a title, content, type tag, time text and an extra payload, all as mutable
 * fields behind getters and setters. It also declares a nested ExtraBeanX carrying payment
 * details: amount, two service types, a coupon id and a discount. Inside that sits a further
 * nested ExtraBean with a business id and a doctor id. Each level's toString prints only its own
 * fields and delegates to the next level for the nested object. The outer class is not
 * Serializable; the two nested classes are.
 */
package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.bean.MessageBean;

import java.io.Serializable;

public class PayModel {


    private String title;
    private String content;
    private String pushtype;
    private String times;
    /**
     * Typed as MessageBean.ExtraBeanX, a different class from the ExtraBeanX nested in this file.
     * Instances of the nested class cannot be assigned here, and getExtra returns the MessageBean
     * type.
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

    /**
     * Serializable, so it can be written with Java serialization. Its own extra field is typed as
     * MessageBean's nested ExtraBean, not the ExtraBean declared below. A non-null value there
     * must therefore also be serializable for writing to succeed.
     */
    public static class ExtraBeanX implements Serializable {

        /**
         * 支付价格
         */
        private String amount;

        /**
         *  对哪种服务进行支付
         */
        private String buytype1;

        /**
         *  对哪种服务进行支付
         */
        private String buytype2;

        /**
         *  优惠券ID
         */
        private int couponid;

        /**
         * favour and couponid are ints, so they read as 0, not null, when never set.
         */
        private int favour;
        private MessageBean.ExtraBeanX.ExtraBean extra;

        /**
         * Strings print inside single quotes and ints bare. An untouched instance therefore shows
         * amount='null' but couponid=0 and favour=0.
         */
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
         * Holds a business id and a doctor id as Strings. toString quotes both, so an instance
         * with only busid set to 7 prints busid='7', doctorid='null'.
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
