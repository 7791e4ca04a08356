/*
 * Carries the patient's name, sex and age between screens as a Parcelable. All three are text, so
 * age arrives already formatted. writeToParcel and the protected Parcel constructor handle the
 * fields in the same order (name, sex, age), and CREATOR rebuilds instances from a Parcel.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The patient's details shown on a consultation booking: name, sex and age (e.g. "8岁").
 */
public class PhoneUserInfo implements Parcelable {

    private String name;
    private String sex;
    private String age;

    /**
     * The empty constructor leaves all three fields null; the three-argument one takes them in
     * name, sex, age order.
     */
    public PhoneUserInfo() {
    }

    public PhoneUserInfo(String name, String sex, String age) {
        this.name = name;
        this.sex = sex;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in PhoneUserInfo(Parcel), or values land in the wrong
        // fields.
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.age);
    }

    protected PhoneUserInfo(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
    }

    public static final Parcelable.Creator<PhoneUserInfo> CREATOR = new Parcelable.Creator<PhoneUserInfo>() {
        @Override
        public PhoneUserInfo createFromParcel(Parcel source) {
            return new PhoneUserInfo(source);
        }

        @Override
        public PhoneUserInfo[] newArray(int size) {
            return new PhoneUserInfo[size];
        }
    };
}
