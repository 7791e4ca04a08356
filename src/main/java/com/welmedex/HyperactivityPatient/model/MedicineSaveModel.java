/*
 * Holds the state of one dose row. The title is fixed at construction because it has no setter,
 * while the two picker positions and the chosen value and unit can be updated. default0 and
 * default1 are plain indexes with no range check here, so the caller must keep them within its
 * picker's item count.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * One dose row of the add-medicine form: the two picker positions and the value and unit chosen.
 */
public class MedicineSaveModel {

    private String title;
    private int default0;
    private int default1;
    private String value;
    private String unit;

    /**
     * All five values are required; there is no empty constructor.
     */
    public MedicineSaveModel(String title, int default0, int default1, String value, String unit) {
        this.title = title;
        this.default0 = default0;
        this.default1 = default1;
        this.value = value;
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public int getDefault0() {
        return default0;
    }

    public void setDefault0(int default0) {
        this.default0 = default0;
    }

    public int getDefault1() {
        return default1;
    }

    public void setDefault1(int default1) {
        this.default1 = default1;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
