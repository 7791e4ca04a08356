/*
 * Carries a follow-up patient's profile as public strings: name, sex, birthday, ID card number,
 * plus the assigned doctor's name and id. The nested sendInfo holds only the four patient fields,
 * without the doctor. Both classes offer an all-fields constructor, an empty one, and a toString
 * that prints every field.
 */
package com.welmedex.HyperactivityPatient.model;

//复诊患者资料页面
public class RevisitPatientInfo {

    public String realname;
    public String sex;
    public String birthday;
    public String idcard;
    public String doctorname;
    public String doctorid;

    public RevisitPatientInfo(String realname, String sex, String birthday, String idcard, String doctorname, String doctorid) {
        this.realname = realname;
        this.sex = sex;
        this.birthday = birthday;
        this.idcard = idcard;
        this.doctorname = doctorname;
        this.doctorid = doctorid;
    }

    public RevisitPatientInfo() {
    }

    @Override
    public String toString() {
        // The output includes the name and ID card number in plain text, so any log of this object
        // carries them.
        return "RevisitPatientInfo{" +
                "realname='" + realname + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", idcard='" + idcard + '\'' +
                ", doctorname='" + doctorname + '\'' +
                ", doctorid='" + doctorid + '\'' +
                '}';
    }

    //发送的资料
    public static class sendInfo {
        public String realname;
        public String sex;
        public String birthday;
        public String idcard;

        /**
         * Parameters come in the same order as the first four of the outer class's constructor, so
         * values can be passed across one for one.
         */
        public sendInfo(String realname, String sex, String birthday, String idcard) {
            this.realname = realname;
            this.sex = sex;
            this.birthday = birthday;
            this.idcard = idcard;
        }

        public sendInfo() {
        }

        @Override
        public String toString() {
            // Prints the same four fields as the outer toString, under the label sendInfo.
            return "sendInfo{" +
                    "realname='" + realname + '\'' +
                    ", sex='" + sex + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", idcard='" + idcard + '\'' +
                    '}';
        }
    }
}
