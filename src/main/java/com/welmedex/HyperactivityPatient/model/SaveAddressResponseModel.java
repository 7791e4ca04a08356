/*
 * Bundles a list of TextData rows with a PaymentData order and makes the pair Parcelable so it can
 * be handed between Android components.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaveAddressResponseModel implements Parcelable {
    public List<TextData> lists;
    public PaymentData order;

    public SaveAddressResponseModel() {
    }

    public SaveAddressResponseModel(List<TextData> lists, PaymentData order) {
        this.lists = lists;
        this.order = order;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size followed by each TextData through its own writeToParcel;
        // a null list is written as -1.
        dest.writeTypedList(this.lists);
        // Writes the PaymentData class name before its contents, so the reader can tell which
        // class to rebuild.
        dest.writeParcelable(this.order, flags);
    }

    protected SaveAddressResponseModel(Parcel in) {
        // Reads must mirror the writes, list first and order second; a stored -1 size yields a
        // null list again.
        this.lists = in.createTypedArrayList(TextData.CREATOR);
        // PaymentData's class loader is used to resolve the class name stored in the parcel.
        this.order = (PaymentData) in.readParcelable(PaymentData.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaveAddressResponseModel> CREATOR = new Parcelable.Creator<SaveAddressResponseModel>() {
        @Override
        public SaveAddressResponseModel createFromParcel(Parcel source) {
            return new SaveAddressResponseModel(source);
        }

        @Override
        public SaveAddressResponseModel[] newArray(int size) {
            return new SaveAddressResponseModel[size];
        }
    };
}
