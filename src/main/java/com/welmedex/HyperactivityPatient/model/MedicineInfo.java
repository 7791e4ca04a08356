package com.welmedex.HyperactivityPatient.model;

/**
 * One dose of a diary entry: value and unit, e.g. "1/2" and "片".
 */
public class MedicineInfo {

    private String val;
    private String unit;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
