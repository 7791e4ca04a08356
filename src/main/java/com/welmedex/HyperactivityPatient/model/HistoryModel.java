package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.bean.HistoryMessageBean;

import java.util.List;

/**
 * Chat history; only the data part (DataBean: page, chatlist) is parsed.
 */
public class HistoryModel {

    public static class DataBean {

        private String page;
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
         * One chat row: HistoryMessageBean's row (position, content, imageUrl, isShowTime,
         * sendTime) plus the IM message type, the sender's head picture and a media length.
         */
        public static class ChatlistBean extends HistoryMessageBean.ChatlistBean {

            /**
             * TIMTextElem, TIMImageElem or TIMVideoElem.
             */
            private String msgtype;
            private String headpic;
            private String time;

            public String getMsgtype() {
                return msgtype;
            }

            public void setMsgtype(String msgtype) {
                this.msgtype = msgtype;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
