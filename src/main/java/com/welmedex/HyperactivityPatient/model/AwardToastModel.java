/*
 * Plain text holder for an award toast: AwardToast shows title in the top row, contenta and
 * contentb side by side, and tipsa to tipsc in the bottom row.
 */
package com.welmedex.HyperactivityPatient.model;

public class AwardToastModel {

    public String title;
    public String content;
    public String contenta;
    public String contentb;
    public String tipsa;
    public String tipsb;
    public String tipsc;

    public AwardToastModel() {

    }

    public AwardToastModel(String title, String content, String contenta, String contentb, String tipsa, String tipsb, String tipsc) {
        this.title = title;
        this.content = content;
        this.contenta = contenta;
        this.contentb = contentb;
        this.tipsa = tipsa;
        this.tipsb = tipsb;
        this.tipsc = tipsc;
    }
}
