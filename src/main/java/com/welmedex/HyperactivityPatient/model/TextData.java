/*
 * Models one priced text item: title, content, money, a purchase flag and a later-insert marker.
 * It can travel inside a Parcel, as SaveAddressResponseModel does with its list.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextData implements Parcelable {
    public String title;
    public String content;
    public String money;
    public String ispay;//0未购买 1已购买
    public boolean laterInsert;//是否是后插入

    /**
     * This form leaves ispay null and laterInsert false.
     */
    public TextData(String title, String content, String money) {
        this.title = title;
        this.content = content;
        this.money = money;
    }

    public TextData() {
    }

    public TextData(String title, String content, String money, String ispay, boolean laterInsert) {
        this.title = title;
        this.content = content;
        this.money = money;
        this.ispay = ispay;
        this.laterInsert = laterInsert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.money);
        dest.writeString(this.ispay);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.laterInsert ? (byte) 1 : (byte) 0);
    }

    protected TextData(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.money = in.readString();
        this.ispay = in.readString();
        // Any nonzero byte reads back as true; the five reads follow the write order exactly.
        this.laterInsert = in.readByte() != 0;
    }

    /**
     * createTypedArrayList in SaveAddressResponseModel uses this CREATOR to rebuild each list
     * element.
     */
    public static final Parcelable.Creator<TextData> CREATOR = new Parcelable.Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel source) {
            return new TextData(source);
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
