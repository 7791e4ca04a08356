/*
 * One bar's x label, value and second label x1; isSelect starts false and no constructor sets it.
 */
package com.welmedex.HyperactivityPatient.model;

public class BarChartModel {

    public String x;
    public boolean isSelect = false;
    public String data;
    public String x1;

    public BarChartModel() {

    }

    public BarChartModel(String x, String data, String x1) {
        this.x = x;
        this.data = data;
        this.x1 = x1;
    }
}
