/*
 * Holds a doctor's avatar, name, title and visit content as public strings, set directly or
 * through the four-argument constructor in that order.
 */
package com.welmedex.HyperactivityPatient.model;

public class MedicalRevisitDoctocInfo {

    public String avatar;//医生头像
    public String name;//医生名字
    public String postitle;//医生职称
    public String content;//就诊内容


    public MedicalRevisitDoctocInfo() {
    }

    public MedicalRevisitDoctocInfo(String avatar, String name, String postitle, String content) {
        this.avatar = avatar;
        this.name = name;
        this.postitle = postitle;
        this.content = content;
    }
}
