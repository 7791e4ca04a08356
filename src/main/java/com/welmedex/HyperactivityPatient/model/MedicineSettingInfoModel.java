/*
 * Holds a title, param and value as public strings and implements Parcelable, so Android can pass
 * it between components, including inside MedicineSettingModel's info list. The write and read
 * sides handle the three strings in the same order, and any new field has to keep that order.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicineSettingInfoModel implements Parcelable {
    public String title;
    public String param;
    public String value;

    public MedicineSettingInfoModel() {
    }

    public MedicineSettingInfoModel(String title, String param, String value) {
        this.title = title;
        this.param = param;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back, so an unset field comes back as
        // null.
        dest.writeString(this.title);
        dest.writeString(this.param);
        dest.writeString(this.value);
    }

    protected MedicineSettingInfoModel(Parcel in) {
        this.title = in.readString();
        this.param = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<MedicineSettingInfoModel> CREATOR = new Parcelable.Creator<MedicineSettingInfoModel>() {
        @Override
        public MedicineSettingInfoModel createFromParcel(Parcel source) {
            return new MedicineSettingInfoModel(source);
        }

        @Override
        public MedicineSettingInfoModel[] newArray(int size) {
            return new MedicineSettingInfoModel[size];
        }
    };
}
