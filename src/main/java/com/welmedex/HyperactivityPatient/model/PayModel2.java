/*
 * Holds the list of payment messages. PayModel2 wraps msg and the data list, each DataBean is one
 * message, and its ExtraBeanX, with a nested ExtraBean, describes the order behind it. Everything
 * is plain storage: callers compare ispay as text, and isRead is local state that the list sets
 * after a message is opened.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of the payment messages: {code, msg, data: [{title, content, sendtimes, ispay, extra}]}.
 */
public class PayModel2 {

    private String msg;
    /**
     * Stays null until set; callers must allow for that before iterating.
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

        private String title;
        private String content;
        /**
         * Kept as sent; no date parsing happens here.
         */
        private String sendtimes;
        /**
         * "Y" once paid.
         */
        private String ispay;
        /**
         * This is the ExtraBeanX nested in this file, not the MessageBean.ExtraBeanX that other
         * models extend.
         */
        private ExtraBeanX extra;
        /**
         * Set by the list when the message was opened; not sent by the server.
         */
        private boolean isRead;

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

        public String getSendtimes() {
            return sendtimes;
        }

        public void setSendtimes(String sendtimes) {
            this.sendtimes = sendtimes;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public ExtraBeanX getExtra() {
            return extra;
        }

        public void setExtra(ExtraBeanX extra) {
            this.extra = extra;
        }

        /**
         * getisRead and setRead use the same field. isRead starts false for every new DataBean, so
         * each message reports unread until setRead(true) is called.
         */
        public boolean getisRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        /**
         * The order to pay: amount, favour, buytype1, buytype2, couponid and extra.busid.
         */
        public static class ExtraBeanX {

            /**
             * All order values are strings, including amount and favour, and no difference or
             * total is computed from them here.
             */
            private String amount;
            private String buytype1;
            private String buytype2;
            private String couponid;
            private String favour;
            private ExtraBean extra;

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
             * ExtraBean sits one level deeper and holds only busid, so reading it takes
             * getExtra().getExtra().getBusid(), with a null check at each step.
             */
            public static class ExtraBean {

                private String busid;

                public String getBusid() {
                    return busid;
                }

                public void setBusid(String busid) {
                    this.busid = busid;
                }
            }
        }
    }
}
