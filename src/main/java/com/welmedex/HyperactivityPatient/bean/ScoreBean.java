package com.welmedex.HyperactivityPatient.bean;

/**
 * One legend entry of a chart: its icon and its name.
 */
public class ScoreBean {

    private String iconPic;
    private String title;

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
