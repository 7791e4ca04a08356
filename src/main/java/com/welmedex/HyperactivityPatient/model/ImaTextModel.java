/*
 * Holds one image-and-text consultation offer as six plain strings, each with a getter and setter
 * that store whatever is passed, null included, with no checks or conversion. No field is derived
 * from another, and toString joins all six in declaration order for logging.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * Intent:微聊图文咨询Model
 */
public class ImaTextModel {
    private String isimgtext;
    private String imgtextlabel;
    private String imgtextpocket;
    private String imgtextfavour;
    private String imgtextstatus;
    /**
     * Kept as text, so the 0 or 1 from the note is the string "0" or "1"; it stays null until
     * setPocket is called.
     */
    private String pocket;//是否有福袋（0没有 1有）

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getIsimgtext() {
        return isimgtext;
    }

    public void setIsimgtext(String isimgtext) {
        this.isimgtext = isimgtext;
    }

    public String getImgtextlabel() {
        return imgtextlabel;
    }

    public void setImgtextlabel(String imgtextlabel) {
        this.imgtextlabel = imgtextlabel;
    }

    public String getImgtextpocket() {
        return imgtextpocket;
    }

    public void setImgtextpocket(String imgtextpocket) {
        this.imgtextpocket = imgtextpocket;
    }

    public String getImgtextfavour() {
        return imgtextfavour;
    }

    public void setImgtextfavour(String imgtextfavour) {
        this.imgtextfavour = imgtextfavour;
    }

    public String getImgtextstatus() {
        return imgtextstatus;
    }

    public void setImgtextstatus(String imgtextstatus) {
        this.imgtextstatus = imgtextstatus;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so an empty value prints as '' and an
        // unset one as 'null', which keeps the two apart in logs.
        return "ImaTextModel{" +
                "isimgtext='" + isimgtext + '\'' +
                ", imgtextlabel='" + imgtextlabel + '\'' +
                ", imgtextpocket='" + imgtextpocket + '\'' +
                ", imgtextfavour='" + imgtextfavour + '\'' +
                ", imgtextstatus='" + imgtextstatus + '\'' +
                ", pocket='" + pocket + '\'' +
                '}';
    }
}
