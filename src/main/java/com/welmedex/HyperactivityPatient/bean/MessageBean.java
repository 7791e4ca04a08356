/*
 * Maps the custom content of a push message: pushtype says which kind of push arrived, and the
 * static nested ExtraBeanX carries the payment fields as Strings, with an inner ExtraBean that
 * holds only busid. The classes hold fields, accessors and toString.
 */
package com.welmedex.HyperactivityPatient.bean;

import java.io.Serializable;

/**
 * Custom content of a push message. For a payment push (push101) the extra part is an
 * ExtraBeanX, which NoticeModel and PayModel keep, so it must stay Serializable.
 */
public class MessageBean {

    private String pushtype;

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    /**
     * Static, so it can be created and deserialized without an outer MessageBean instance; every
     * field it holds, including extra, must itself be Serializable or writing it throws
     * NotSerializableException.
     */
    public static class ExtraBeanX implements Serializable {

        /**
         * Kept as the raw Strings of the push, so amount is text rather than a number here, and
         * any key the payload leaves out stays null.
         */
        private String amount;
        private String buytype1;
        private String buytype2;
        private String couponid;
        private String favour;
        /**
         * A nested object in the serialized form; this only works because ExtraBean is
         * Serializable too.
         */
        private ExtraBean extra;

        @Override
        public String toString() {
            // Prints null for absent fields and calls ExtraBean.toString for extra, so one log
            // line shows the whole payload.
            return "ExtraBeanX{" +
                    "amount='" + amount + '\'' +
                    ", buytype1='" + buytype1 + '\'' +
                    ", buytype2='" + buytype2 + '\'' +
                    ", couponid='" + couponid + '\'' +
                    ", favour='" + favour + '\'' +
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

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getFavour() {
            return favour;
        }

        public void setFavour(String favour) {
            this.favour = favour;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        /**
         * Serializable because ExtraBeanX holds it as a field and serializes it along with its own
         * fields.
         */
        public static class ExtraBean implements Serializable {

            private String busid;

            @Override
            public String toString() {
                return "ExtraBean{" +
                        "busid='" + busid + '\'' +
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
