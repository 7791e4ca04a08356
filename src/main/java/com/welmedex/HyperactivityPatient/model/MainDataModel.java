/*
 * Holds the home page reply as nested plain beans: MainDataModel keeps msg and data, DataBean
 * keeps the page flags, the banner list, today's to-do list (AdviceBean), the notice and the
 * version, and each inner class mirrors one nested object of the reply. No member does any work
 * beyond storing a value, so every decision, such as comparing isfree or hasdoctor with "Y" or
 * "N", is left to the caller. Flags are strings rather than booleans, and any reference field not
 * set stays null.
 */
package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.bean.MessageBean;

import java.util.List;

/**
 * Reply of the home page (getIndexData): data {isfree, hasdoctor, maindoctor, customrongkey,
 * banner[], advice{}, notice, version{android}}.
 */
public class MainDataModel {

    /**
     * No code field is declared, so this wrapper holds only the text message and the data object.
     */
    private String msg;
    private DataBean data;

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

        /**
         * "Y" hides the paid entries.
         */
        private String isfree;
        /**
         * "N" when no main doctor is bound yet.
         */
        private String hasdoctor;
        private String maindoctor;
        private String customrongkey;
        /**
         * Stays null until set, so callers must check before iterating; each entry carries only an
         * image URL.
         */
        private List<BannerBean> banner;
        private AdviceBean advice;
        /**
         * A NoticeBean1 object, or an empty array when there is nothing to show.
         */
        private Object notice;
        private VersionBean version;

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getHasdoctor() {
            return hasdoctor;
        }

        public void setHasdoctor(String hasdoctor) {
            this.hasdoctor = hasdoctor;
        }

        public String getMaindoctor() {
            return maindoctor;
        }

        public void setMaindoctor(String maindoctor) {
            this.maindoctor = maindoctor;
        }

        public String getCustomrongkey() {
            return customrongkey;
        }

        public void setCustomrongkey(String customrongkey) {
            this.customrongkey = customrongkey;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public AdviceBean getAdvice() {
            return advice;
        }

        public void setAdvice(AdviceBean advice) {
            this.advice = advice;
        }

        /**
         * Returns the raw value, typed Object because the reply sends either an object or an empty
         * array here. The caller has to test which one it holds before turning it into a
         * NoticeBean1. No field in this file has the NoticeBean1 type, so that conversion always
         * happens outside this class.
         */
        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        /**
         * One banner; only the picture URL is declared, so no click target is stored.
         */
        public static class BannerBean {

            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * android is an int, so when the key is absent it stays 0, which is below any real Android
         * version code because those must be positive. For example, with an installed code of 12,
         * a value of 15 reads as newer, while a missing key gives 0 and reads as not newer.
         */
        public static class VersionBean {

            /**
             * Latest version code of the app.
             */
            private int android;

            public int getAndroid() {
                return android;
            }

            public void setAndroid(int android) {
                this.android = android;
            }
        }

        /**
         * Shape of the notice when it arrives as an object; ids is kept as text, and no member
         * checks type or url.
         */
        public static class NoticeBean1 {

            private String title;
            private String content;
            private String ids;
            /**
             * emotional (opens url) or evaluate.
             */
            private String type;
            private String url;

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

            public String getIds() {
                return ids;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Today's to-do list. status: noprn, needpay, needeva or toprn.
         */
        public static class AdviceBean {

            /**
             * status is plain text naming the to-do state, so an unknown value simply matches none
             * of the caller's comparisons.
             */
            private String status;
            /**
             * needdonum comes from the reply as sent and is not computed from needdoarr here, so
             * nothing in this class keeps the two consistent.
             */
            private int needdonum;
            private List<NeeddoarrBean> needdoarr;
            /**
             * The PayarrBean type declares no members of its own, so it holds exactly the fields
             * of MessageBean.ExtraBeanX; it stays null until set.
             */
            private PayarrBean payarr;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getNeeddonum() {
                return needdonum;
            }

            public void setNeeddonum(int needdonum) {
                this.needdonum = needdonum;
            }

            public List<NeeddoarrBean> getNeeddoarr() {
                return needdoarr;
            }

            public void setNeeddoarr(List<NeeddoarrBean> needdoarr) {
                this.needdoarr = needdoarr;
            }

            public PayarrBean getPayarr() {
                return payarr;
            }

            public void setPayarr(PayarrBean payarr) {
                this.payarr = payarr;
            }

            /**
             * The order to pay for the training plan: the fields of a payment push.
             */
            public static class PayarrBean extends MessageBean.ExtraBeanX {
            }

            /**
             * One to-do item. type: games, sensory, medicine, eva or evad (extra is then a URL).
             */
            public static class NeeddoarrBean {

                private String type;
                private String title;
                private String content;
                /**
                 * "Y" when done.
                 */
                private String isfinish;
                /**
                 * extra is one string whose meaning depends on type; apart from the URL case, this
                 * class fixes no format for it.
                 */
                private String extra;
                /**
                 * Each entry fills only the fields of its own kind. An attention game sets gameid,
                 * gamename and gameicon while sport and icon stay null, and a sensory exercise
                 * sets sport and icon while gameid stays 0.
                 */
                private List<ListsBean> lists;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                /**
                 * Raw text; a caller testing "Y".equals(...) treats null and every other value as
                 * not done.
                 */
                public String getIsfinish() {
                    return isfinish;
                }

                public void setIsfinish(String isfinish) {
                    this.isfinish = isfinish;
                }

                public String getExtra() {
                    return extra;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public List<ListsBean> getLists() {
                    return lists;
                }

                public void setLists(List<ListsBean> lists) {
                    this.lists = lists;
                }

                /**
                 * A sensory exercise (sport, icon) or an attention game (gameid 1..6, gamename,
                 * gameicon).
                 */
                public static class ListsBean {

                    /**
                     * An int, so an entry without this key keeps 0, which lies outside the game
                     * range 1..6 and can mark the entry as not a game.
                     */
                    private int gameid;
                    private String gamename;
                    private String gameicon;
                    private String sport;
                    private String icon;

                    public int getGameid() {
                        return gameid;
                    }

                    public void setGameid(int gameid) {
                        this.gameid = gameid;
                    }

                    public String getGamename() {
                        return gamename;
                    }

                    public void setGamename(String gamename) {
                        this.gamename = gamename;
                    }

                    public String getGameicon() {
                        return gameicon;
                    }

                    public void setGameicon(String gameicon) {
                        this.gameicon = gameicon;
                    }

                    public String getSport() {
                        return sport;
                    }

                    public void setSport(String sport) {
                        this.sport = sport;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }
                }
            }
        }
    }
}
