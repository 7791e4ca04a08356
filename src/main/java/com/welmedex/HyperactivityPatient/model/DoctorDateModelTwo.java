package com.welmedex.HyperactivityPatient.model;

/**
 * One cell of the doctor's schedule grid: a label (weekday or day section) or a slot that is
 * marked when the doctor works then.
 */
public class DoctorDateModelTwo {

    private String text;
    private int textSize;
    private int textColor;
    private boolean current;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
