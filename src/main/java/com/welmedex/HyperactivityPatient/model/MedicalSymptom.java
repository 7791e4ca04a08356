/*
 * Carries one symptom between screens as a Parcelable. writeToParcel writes name then status, the
 * protected Parcel constructor reads them back in that same order, and CREATOR lets Android
 * rebuild single objects and arrays from a Parcel.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One symptom offered when booking a consultation. status is "current" when the patient picked
 * it, empty otherwise.
 */
public class MedicalSymptom implements Parcelable {

    private String name;
    private String status;

    public MedicalSymptom() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in MedicalSymptom(Parcel); swapping them would swap
        // name and status on the receiving side.
        dest.writeString(this.name);
        dest.writeString(this.status);
    }

    protected MedicalSymptom(Parcel in) {
        this.name = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<MedicalSymptom> CREATOR = new Parcelable.Creator<MedicalSymptom>() {
        @Override
        public MedicalSymptom createFromParcel(Parcel source) {
            return new MedicalSymptom(source);
        }

        @Override
        public MedicalSymptom[] newArray(int size) {
            return new MedicalSymptom[size];
        }
    };
}
