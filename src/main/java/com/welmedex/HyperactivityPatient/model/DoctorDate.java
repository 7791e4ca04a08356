/*
 * Records, for one weekday, which of the three day sections a doctor works. It is a plain holder
 * with a readable toString.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * One weekday of a doctor's schedule (DocInfo.section): works in the morning, afternoon, evening.
 */
public class DoctorDate {

    /**
     * Primitive flags default to false, so an unset section reads as not working.
     */
    private boolean am;
    private boolean pm;
    private boolean wm;

    public boolean isAm() {
        return am;
    }

    public void setAm(boolean am) {
        this.am = am;
    }

    public boolean isPm() {
        return pm;
    }

    public void setPm(boolean pm) {
        this.pm = pm;
    }

    public boolean isWm() {
        return wm;
    }

    public void setWm(boolean wm) {
        this.wm = wm;
    }

    @Override
    public String toString() {
        // Prints all three flags, which is useful when logging a schedule.
        return "DoctorDate{" +
                "am=" + am +
                ", pm=" + pm +
                ", wm=" + wm +
                '}';
    }
}
