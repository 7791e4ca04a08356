/*
 * Carries one advert's title, ids, URLs and share data across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order, since a Parcel is
 * read back by position.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertModel implements Parcelable {

    public String title;
    public String activeid;
    public String gourl;
    public String imgurl;
    public DiscoverShareDataModel sharedata;

    public AdvertModel() {

    }

    public AdvertModel(String title, String activeid, String gourl, String imgurl, DiscoverShareDataModel sharedata) {
        this.title = title;
        this.activeid = activeid;
        this.gourl = gourl;
        this.imgurl = imgurl;
        this.sharedata = sharedata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(activeid);
        parcel.writeString(gourl);
        parcel.writeString(imgurl);
        // Nested share data is written as a Parcelable, which also records null, and read back
        // with DiscoverShareDataModel's class loader.
        parcel.writeParcelable(sharedata, i);
    }

    protected AdvertModel(Parcel in) {
        this.title = in.readString();
        this.activeid = in.readString();
        this.gourl = in.readString();
        this.imgurl = in.readString();
        this.sharedata = in.readParcelable(DiscoverShareDataModel.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild instances; newArray only allocates an empty
     * array.
     */
    public static final Parcelable.Creator<AdvertModel> CREATOR = new Parcelable.Creator<AdvertModel>() {

        @Override
        public AdvertModel createFromParcel(Parcel parcel) {
            return new AdvertModel(parcel);
        }

        @Override
        public AdvertModel[] newArray(int i) {
            return new AdvertModel[i];
        }
    };
}
