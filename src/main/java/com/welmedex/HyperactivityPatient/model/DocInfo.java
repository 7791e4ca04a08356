/*
 * Holds a doctor's picture, name, hospital, title, introduction and a list of DoctorDate sections,
 * filled through setters since there is no explicit constructor.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class DocInfo {

    private String pic;
    private String name;
    private String hospital;
    private String postitle;
    private String per_intro;
    /**
     * Getter and setter pass the same list reference through, so changes made through the returned
     * list affect this object.
     */
    private List<DoctorDate> section;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPer_intro() {
        return per_intro;
    }

    public void setPer_intro(String per_intro) {
        this.per_intro = per_intro;
    }

    public List<DoctorDate> getSection() {
        return section;
    }

    public void setSection(List<DoctorDate> section) {
        this.section = section;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    /**
     * Lists pic, name, hospital, per_intro and section, leaving out postitle; section prints
     * through List's toString, which uses each DoctorDate's toString, and a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "DocInfo{" +
                "pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", hospital='" + hospital + '\'' +
                ", per_intro='" + per_intro + '\'' +
                ", section=" + section +
                '}';
    }
}
