/*
 * One square of a game grid, with its position index and isDark and isTrap flags. The two-argument
 * constructor sets only index and isDark, so isTrap stays false until setTrap is called.
 */
package com.welmedex.HyperactivityPatient.bean;

public class RaccoonBean {
    private boolean isTrap; //是否是机关
    private boolean isDark;
    private int index; //每一个方块的位置
    public RaccoonBean(){

    }
    public RaccoonBean(int index , boolean isDark){
        this.index=index;
        this.isDark=isDark;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isTrap() {
        return isTrap;
    }

    public void setTrap(boolean trap) {
        isTrap = trap;
    }
}
