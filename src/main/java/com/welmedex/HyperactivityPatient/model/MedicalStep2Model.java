/*
 * Holds a doctor avatar, name, visit content and reminder as public strings, set directly or
 * passed to the constructor in that order.
 */
package com.welmedex.HyperactivityPatient.model;

public class MedicalStep2Model {
    public String avatar;//医生头像
    public String name;//医生名字
    public String content;//就诊内容
    public String remind;//提醒语

    public MedicalStep2Model() {
    }

    public MedicalStep2Model(String avatar, String name, String content, String remind) {
        this.avatar = avatar;
        this.name = name;
        this.content = content;
        this.remind = remind;
    }
}
