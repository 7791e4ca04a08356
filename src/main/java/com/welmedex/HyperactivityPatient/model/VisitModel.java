/*
 * Holds a patient's follow-up visit state as five strings: a revisit flag, a label, a count, a
 * favour value and an evaluation status. Each field has a getter and a setter, and toString lists
 * them all.
 */
package com.welmedex.HyperactivityPatient.model;

public class VisitModel {
    /**
     * No constructor is declared, so every field starts null and is filled only through the
     * setters.
     */
    private String isvisit;//是否预约复诊
    private String visitlabel;//游离系数
    private String visitpocket;//补服次数
    /**
     * Kept as a string; a caller must parse it, so "100" becomes the number 100 only after
     * conversion.
     */
    private String visitfavour;//数值 100表示降低到了一半
    private String visitstatus;//0 评估中，1评估完成 2评估完成非预约状态

    public String getIsvisit() {
        return isvisit;
    }

    public void setIsvisit(String isvisit) {
        this.isvisit = isvisit;
    }

    public String getVisitlabel() {
        return visitlabel;
    }

    public void setVisitlabel(String visitlabel) {
        this.visitlabel = visitlabel;
    }

    public String getVisitpocket() {
        return visitpocket;
    }

    public void setVisitpocket(String visitpocket) {
        this.visitpocket = visitpocket;
    }

    public String getVisitfavour() {
        return visitfavour;
    }

    public void setVisitfavour(String visitfavour) {
        this.visitfavour = visitfavour;
    }

    /**
     * Returns the raw code string, so callers compare against "0", "1" or "2" as text; the value
     * is null if it was never set.
     */
    public String getVisitstatus() {
        return visitstatus;
    }

    public void setVisitstatus(String visitstatus) {
        this.visitstatus = visitstatus;
    }

    @Override
    public String toString() {
        return "VisitModel{" +
                "isvisit='" + isvisit + '\'' +
                ", visitlabel='" + visitlabel + '\'' +
                ", visitpocket='" + visitpocket + '\'' +
                ", visitfavour='" + visitfavour + '\'' +
                ", visitstatus='" + visitstatus + '\'' +
                '}';
    }
}
