/*
 * Holds one page of chat history as a page value plus a list of ChatlistBean entries, each entry
 * one message. The outer and nested classes both implement Serializable, so the whole object can
 * go through Java serialization as long as the list implementation can as well. Setters store what
 * they are given and getters return it, with no checks or defaults. The sample in the class
 * comment shows page as "4", kept as a String.
 */
package com.welmedex.HyperactivityPatient.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryMessageBean implements Serializable {

    /**
     * page : 4
     * chatlist : [{"position":"right","customTitleContent":"提交成功","isUnread":"-1","objectName":""},{"content":"我是医生大大呀","position":"left","customTitleContent":"","isUnread":"-1","objectName":"RC:TxtMsg"},{"position":"right","customTitleContent":"提交成功","isUnread":"-1","objectName":""},{"content":"kkkkk","position":"left","customTitleContent":"","isUnread":"-1","objectName":"RC:TxtMsg"}]
     */

    private String page;
    /**
     * Null until setChatlist is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getChatlist.
     */
    private List<ChatlistBean> chatlist;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ChatlistBean> getChatlist() {
        return chatlist;
    }

    public void setChatlist(List<ChatlistBean> chatlist) {
        this.chatlist = chatlist;
    }

    /**
     * Static, so entries can be built and deserialized without an outer HistoryMessageBean
     * instance.
     */
    public static class ChatlistBean implements Serializable {
        /**
         * position : right
         * customTitleContent : 提交成功
         * isUnread : -1
         * objectName :
         * content : 我是医生大大呀
         * isShowTime : 是否展示时间
         * sendTime : 发送时间
         */

        private String position;
        /**
         * In the sample, entries with this set to "提交成功" have an empty objectName, while plain
         * text entries carry RC:TxtMsg and their text in content.
         */
        private String customTitleContent;
        /**
         * A String, not a number; the sample shows "-1" for every entry.
         */
        private String isUnread;
        private String objectName;
        private String content;
        /**
         * A String flag, not a boolean, so a missing value arrives as null rather than false.
         */
        private String isShowTime;
        /**
         * The only primitive field in the entry, so it reads 0 when the payload omits it.
         */
        private long sendTime; //发送消息的时间
        private String wavAudioData; //语音消息数据
        /**
         * Held as a String, so the caller must parse it before doing any arithmetic.
         */
        private String duration; //时长
        private String userHeaderUrl; //头像地址
        private String userName; //用户名
        private String customTipsContent;
        private String imageUrl; //图片地址
        /**
         * Kept apart from imageUrl, so a message can carry both a thumbnail address and a full
         * image address.
         */
        private String thumimgurl; //缩略图地址

        public String getThumimgurl() {
            return thumimgurl;
        }

        public void setThumimgurl(String thumimgurl) {
            this.thumimgurl = thumimgurl;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUserHeaderUrl() {
            return userHeaderUrl;
        }

        public void setUserHeaderUrl(String userHeaderUrl) {
            this.userHeaderUrl = userHeaderUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getWavAudioData() {
            return wavAudioData;
        }

        public void setWavAudioData(String wavAudioData) {
            this.wavAudioData = wavAudioData;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(String isUnread) {
            this.isUnread = isUnread;
        }

        public String getIsShowTime() {
            return isShowTime;
        }

        public void setIsShowTime(String isShowTime) {
            this.isShowTime = isShowTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCustomTitleContent() {
            return customTitleContent;
        }

        public void setCustomTitleContent(String customTitleContent) {
            this.customTitleContent = customTitleContent;
        }

        public String getCustomTipsContent() {
            return customTipsContent;
        }

        public void setCustomTipsContent(String customTipsContent) {
            this.customTipsContent = customTipsContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
