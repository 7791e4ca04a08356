/*
 * Serializable holder of an icon, title and score, all kept as strings with no parsing or
 * checking.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;

public class BarChartScoreModel implements Serializable {

    public String icon;
    public String title;
    public String score;

    public BarChartScoreModel() {

    }

    public BarChartScoreModel(String icon, String title, String score) {
        this.icon = icon;
        this.title = title;
        this.score = score;
    }

}
