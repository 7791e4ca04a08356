/*
 * Holds five appointment strings behind getters and setters with no validation, so each can be
 * null or any text. It has only the implicit no-argument constructor, so every field starts null
 * and is filled through the setters.
 */
package com.welmedex.HyperactivityPatient.model;

public class AppointModel {

    private String isappoint;
    private String appointlabel;
    private String appointpocket;
    private String appointfavour;
    private String appointstatus;

    public String getIsappoint() {
        return isappoint;
    }

    public void setIsappoint(String isappoint) {
        this.isappoint = isappoint;
    }

    public String getAppointlabel() {
        return appointlabel;
    }

    public void setAppointlabel(String appointlabel) {
        this.appointlabel = appointlabel;
    }

    public String getAppointpocket() {
        return appointpocket;
    }

    public void setAppointpocket(String appointpocket) {
        this.appointpocket = appointpocket;
    }

    public String getAppointfavour() {
        return appointfavour;
    }

    public void setAppointfavour(String appointfavour) {
        this.appointfavour = appointfavour;
    }

    public String getAppointstatus() {
        return appointstatus;
    }

    public void setAppointstatus(String appointstatus) {
        this.appointstatus = appointstatus;
    }

    /**
     * Builds a debug string of all five fields in declaration order, each wrapped in single
     * quotes; a null field prints as 'null', for example isappoint='null'.
     */
    @Override
    public String toString() {
        return "AppointModel{" +
                "isappoint='" + isappoint + '\'' +
                ", appointlabel='" + appointlabel + '\'' +
                ", appointpocket='" + appointpocket + '\'' +
                ", appointfavour='" + appointfavour + '\'' +
                ", appointstatus='" + appointstatus + '\'' +
                '}';
    }
}
