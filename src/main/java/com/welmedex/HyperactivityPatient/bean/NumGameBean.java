package com.welmedex.HyperactivityPatient.bean;

/**
 * Result of one level of the number test. Gson sends the five levels as the "gamers" array, so
 * the field names are the keys the server reads.
 */
public class NumGameBean {

    private int selectCount;
    private int rightCount;
    private int level;
    private int total;

    public NumGameBean(int selectCount, int rightCount, int level, int total) {
        this.selectCount = selectCount;
        this.rightCount = rightCount;
        this.level = level;
        this.total = total;
    }

    @Override
    public String toString() {
        return "NumGameBean{" +
                "selectCount=" + selectCount +
                ", rightCount=" + rightCount +
                ", level=" + level +
                ", total=" + total +
                '}';
    }
}
