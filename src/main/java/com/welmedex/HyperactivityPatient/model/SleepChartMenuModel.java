/*
 * Describes one chart menu entry with an evaluation id, a title, two icon strings and a game id.
 * All are public strings, and the class is Serializable for passing between screens.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;

public class SleepChartMenuModel implements Serializable{
    public String eva_id;
    public String title;
    public String sicon;
    public String oicon;
    public String gameid ;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public SleepChartMenuModel() {
    }

    /**
     * gameid is not set here and stays null until setGameid is called.
     */
    public SleepChartMenuModel(String eva_id, String title, String sicon, String oicon) {
        this.eva_id = eva_id;
        this.title = title;
        this.sicon = sicon;
        this.oicon = oicon;
    }
}
