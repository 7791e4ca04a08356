/*
 * Supplies one tab's title and selected and unselected icons to the FlycoTabLayout library through
 * its CustomTabEntity interface. Values are fixed at construction, since there are no setters, and
 * returned unchanged by the getters.
 */
package com.welmedex.HyperactivityPatient.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签栏的标签项
 */
public class CtLayoutModel implements CustomTabEntity {

    private String title;
    private int seleceIcon;
    private int unSelectIcon;

    public CtLayoutModel(String mTitle, int seleceIcon, int unSelectIcon) {
        this.title = mTitle;
        this.seleceIcon = seleceIcon;
        this.unSelectIcon = unSelectIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return seleceIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectIcon;
    }
}
