/*
 * Mutable holder for one message's fields, from title and content to ids, timestamps and badge
 * count, read and written through its getters and setters. The two constructors give different
 * starting state: the no-argument one keeps the field defaults, while the full one overwrites
 * every field with its argument.
 */
package com.welmedex.HyperactivityPatient.model;

public class ActiveMessage {

    /**
     * Boxed Long, so it can stay null until an id is assigned, unlike the primitive updateTime.
     */
    private Long id;
    private String title;
    private String content;
    private String openurl;
    private String pushtype;
    /**
     * Starts as "0" for objects made with the no-argument constructor; the full constructor
     * replaces it, even with null.
     */
    private String readed = "0";
    private String messagekey;
    private String messageid;
    private String historyid;
    private String effectivetime;

    private String sendTime;
    private String ids;
    /**
     * Primitive long, so it reads 0 rather than null until set.
     */
    private long updateTime;

    /**
     * Defaults to 1 on the no-argument path; the full constructor stores whatever value it is
     * given, including 0.
     */
    private int badge = 1;

    private String datatype;
    private String dataid;
    private String type;
    private String messageText;
    private String pid;

    /**
     * Leaves every field at its declared default: readed "0", badge 1, updateTime 0 and the rest
     * null.
     */
    public ActiveMessage() {

    }

    /**
     * Takes all nineteen fields positionally, in declaration order; most are Strings, so swapping
     * two of them still compiles and stores values in the wrong fields. Callers must pass readed
     * and badge explicitly, since the field defaults do not apply here.
     */
    public ActiveMessage(Long id, String title, String content, String openurl, String pushtype,
                         String readed, String messagekey, String messageid, String historyid,
                         String effectivetime, String sendTime, String ids, long updateTime, int badge,
                         String datatype, String dataid, String type, String messageText, String pid) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.openurl = openurl;
        this.pushtype = pushtype;
        this.readed = readed;
        this.messagekey = messagekey;
        this.messageid = messageid;
        this.historyid = historyid;
        this.effectivetime = effectivetime;
        this.sendTime = sendTime;
        this.ids = ids;
        this.updateTime = updateTime;
        this.badge = badge;
        this.datatype = datatype;
        this.dataid = dataid;
        this.type = type;
        this.messageText = messageText;
        this.pid = pid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public String getReaded() {
        return readed;
    }

    /**
     * Accepts any string, including null; nothing here checks it against "0" or any other value.
     */
    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getMessagekey() {
        return messagekey;
    }

    public void setMessagekey(String messagekey) {
        this.messagekey = messagekey;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getHistoryid() {
        return historyid;
    }

    public void setHistoryid(String historyid) {
        this.historyid = historyid;
    }

    public String getEffectivetime() {
        return effectivetime;
    }

    public void setEffectivetime(String effectivetime) {
        this.effectivetime = effectivetime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getBadge() {
        return badge;
    }

    /**
     * No range check: zero or negative counts are stored as given.
     */
    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getDataid() {
        return dataid;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
