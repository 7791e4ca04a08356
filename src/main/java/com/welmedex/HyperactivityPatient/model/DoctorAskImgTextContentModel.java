/*
 * Extends the shared ask content with imgtextpocket and imgtextfavour. The five-argument
 * constructor sends isopen, tipconent and pocket to the parent and keeps the last two here; the
 * no-argument constructor leaves all five null.
 */
package com.welmedex.HyperactivityPatient.model;

public class DoctorAskImgTextContentModel extends DoctorAskContentModel {

    public String imgtextpocket;
    public String imgtextfavour;

    public DoctorAskImgTextContentModel() {

    }

    public DoctorAskImgTextContentModel(String isopen, String tipconent, String pocket, String imgtextpocket, String imgtextfavour) {
        super(isopen, tipconent, pocket);
        this.imgtextpocket = imgtextpocket;
        this.imgtextfavour = imgtextfavour;
    }

    public String getImgtextpocket() {
        return imgtextpocket;
    }

    public void setImgtextpocket(String imgtextpocket) {
        this.imgtextpocket = imgtextpocket;
    }

    public String getImgtextfavour() {
        return imgtextfavour;
    }

    public void setImgtextfavour(String imgtextfavour) {
        this.imgtextfavour = imgtextfavour;
    }
}
