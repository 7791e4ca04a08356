/*
 * Holds a plan status, shipping details, a total cost and a list of TextData orders, and
 * implements Parcelable so Android can pass it in a Bundle or Intent. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. CREATOR is the hook Android calls to rebuild an instance or make an array of them.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedicalStep4Model implements Parcelable {
    public String status;// 0未制定,1制定
    public String express;//物流名称
    public String number;//物流单号
    public String nickname;//联系人
    public String mobile;//联系电话
    public String address;//地址
    public String total;//总费用
    public List<TextData> lists;//医嘱

    public MedicalStep4Model() {
    }

    public MedicalStep4Model(String status, String express, String number, String nickname, String mobile, String address, String total, List<TextData> lists) {
        this.status = status;
        this.express = express;
        this.number = number;
        this.nickname = nickname;
        this.mobile = mobile;
        this.address = address;
        this.total = total;
        this.lists = lists;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.express);
        dest.writeString(this.number);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.total);
        // writeTypedList writes a null list as a count of -1, and createTypedArrayList turns that
        // back into null, so a null list survives the round trip; each element is written by its
        // own writeToParcel.
        dest.writeTypedList(this.lists);
    }

    protected MedicalStep4Model(Parcel in) {
        this.status = in.readString();
        this.express = in.readString();
        this.number = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.total = in.readString();
        // This read must stay last to match the last write; TextData.CREATOR rebuilds each
        // element.
        this.lists = in.createTypedArrayList(TextData.CREATOR);
    }

    public static final Creator<MedicalStep4Model> CREATOR = new Creator<MedicalStep4Model>() {
        @Override
        public MedicalStep4Model createFromParcel(Parcel source) {
            return new MedicalStep4Model(source);
        }

        @Override
        public MedicalStep4Model[] newArray(int size) {
            return new MedicalStep4Model[size];
        }
    };
}
