/*
 * Plain holder for one notice text, set through the constructor or setter and read back unchanged
 * by the getter.
 */
package com.welmedex.HyperactivityPatient.entitiy;

public class NoticeEntity {
    String noticeString;

    public NoticeEntity() {
    }

    public NoticeEntity(String noticeString) {
        this.noticeString = noticeString;
    }

    public String getNoticeString() {
        return noticeString;
    }

    public void setNoticeString(String noticeString) {
        this.noticeString = noticeString;
    }
}
