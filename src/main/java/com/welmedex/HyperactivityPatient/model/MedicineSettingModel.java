/*
 * Holds the settings for one brand: its id and name, a list of times, a status and a list of
 * MedicineSettingInfoModel entries, and can be written to and rebuilt from a Parcel. The fields
 * are written in declaration order and must be read back in that same order.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedicineSettingModel implements Parcelable {
    public String brandid;
    public String brandname;
    public List<String> time;
    public String status;

    public List<MedicineSettingInfoModel> info;

    public MedicineSettingModel() {
    }

    /**
     * This constructor leaves info null; info is filled only by direct assignment or when the
     * object is read from a Parcel.
     */
    public MedicineSettingModel(String brandid, String brandname, List<String> time, String status) {
        this.brandid = brandid;
        this.brandname = brandname;
        this.time = time;
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandid);
        dest.writeString(this.brandname);
        dest.writeStringList(this.time);
        dest.writeString(this.status);
        // writeList stores each element with its class name, so the reading side needs a class
        // loader that can find MedicineSettingInfoModel to rebuild it.
        dest.writeList(this.info);
    }

    protected MedicineSettingModel(Parcel in) {
        this.brandid = in.readString();
        this.brandname = in.readString();
        this.time = in.createStringArrayList();
        this.status = in.readString();
        // readList appends to a list that must already exist, so an empty one is made first; a
        // null info on the writing side comes back as this empty list, not as null.
        this.info = new ArrayList<MedicineSettingInfoModel>();
        in.readList(this.info, MedicineSettingInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<MedicineSettingModel> CREATOR = new Parcelable.Creator<MedicineSettingModel>() {
        @Override
        public MedicineSettingModel createFromParcel(Parcel source) {
            return new MedicineSettingModel(source);
        }

        @Override
        public MedicineSettingModel[] newArray(int size) {
            return new MedicineSettingModel[size];
        }
    };
}
