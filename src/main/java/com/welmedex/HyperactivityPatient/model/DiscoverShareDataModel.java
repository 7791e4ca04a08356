/*
 * Parcelable holder of share data: a count, web URL, image, title and subtitle, all strings. It is
 * also written inside AdvertModel's parcel, so changes here change that parcel's layout too.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoverShareDataModel implements Parcelable {

    public String sharenum;
    public String shareweburl;
    public String shareimg;
    public String title;
    public String subtitle;

    public DiscoverShareDataModel() {

    }

    public DiscoverShareDataModel(String sharenum, String shareweburl, String shareimg, String title, String subtitle) {
        this.sharenum = sharenum;
        this.shareweburl = shareweburl;
        this.shareimg = shareimg;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order; the Parcel constructor must read them in exactly
     * this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sharenum);
        parcel.writeString(shareweburl);
        parcel.writeString(shareimg);
        parcel.writeString(title);
        parcel.writeString(subtitle);
    }

    protected DiscoverShareDataModel(Parcel in) {
        this.sharenum = in.readString();
        this.shareweburl = in.readString();
        this.shareimg = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<DiscoverShareDataModel> CREATOR = new Parcelable.Creator<DiscoverShareDataModel>() {

        @Override
        public DiscoverShareDataModel createFromParcel(Parcel parcel) {
            return new DiscoverShareDataModel(parcel);
        }

        @Override
        public DiscoverShareDataModel[] newArray(int i) {
            return new DiscoverShareDataModel[i];
        }
    };
}
