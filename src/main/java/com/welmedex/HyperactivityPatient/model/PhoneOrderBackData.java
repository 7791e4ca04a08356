/*
 * Bundles an order info object, an order data string, user info and a list of medical symptoms,
 * and implements Parcelable. writeToParcel writes the two nested objects with writeParcelable, the
 * string with writeString, and the list with writeTypedList. The protected Parcel constructor
 * reads them back in that same order, using a class loader for each nested object and
 * MedicalSymptom.CREATOR for the list.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//电话预约订单信息保存服务返回的数据
public class PhoneOrderBackData implements Parcelable{

    private PhoneOrderInfo orderinfo;
    private String orderdata;
    private PhoneUserInfo userinfo;
    private List<MedicalSymptom> symptom;

    public PhoneOrderBackData(PhoneOrderInfo orderinfo, String orderdata, PhoneUserInfo userinfo, List<MedicalSymptom> symptom) {
        this.orderinfo = orderinfo;
        this.orderdata = orderdata;
        this.userinfo = userinfo;
        this.symptom = symptom;
    }

    public PhoneOrderBackData( ) {

    }

    public PhoneOrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(PhoneOrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public String getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(String orderdata) {
        this.orderdata = orderdata;
    }

    public PhoneUserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(PhoneUserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public List<MedicalSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<MedicalSymptom> symptom) {
        this.symptom = symptom;
    }

    @Override
    public String toString() {
        return "PhoneOrderBackData{" +
                "orderinfo=" + orderinfo +
                ", orderdata='" + orderdata + '\'' +
                ", userinfo=" + userinfo +
                ", symptom=" + symptom +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each object's class name, which is why the reader passes a
        // class loader. This write order must match the Parcel constructor exactly.
        dest.writeParcelable(this.orderinfo, flags);
        dest.writeString(this.orderdata);
        dest.writeParcelable(this.userinfo, flags);
        // writeTypedList writes no class names for the items, so the reader must supply
        // MedicalSymptom.CREATOR to rebuild them.
        dest.writeTypedList(this.symptom);
    }

    protected PhoneOrderBackData(Parcel in) {
        // Reads the same types in the same order as writeToParcel; a mismatch in either would
        // misalign every later field.
        this.orderinfo = in.readParcelable(PhoneOrderInfo.class.getClassLoader());
        this.orderdata = in.readString();
        this.userinfo = in.readParcelable(PhoneUserInfo.class.getClassLoader());
        // Rebuilds the list with MedicalSymptom.CREATOR into a new list instance, not the one
        // originally written.
        this.symptom = in.createTypedArrayList(MedicalSymptom.CREATOR);
    }

    /**
     * Platform entry point for unparcelling; newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<PhoneOrderBackData> CREATOR = new Creator<PhoneOrderBackData>() {
        @Override
        public PhoneOrderBackData createFromParcel(Parcel source) {
            return new PhoneOrderBackData(source);
        }

        @Override
        public PhoneOrderBackData[] newArray(int size) {
            return new PhoneOrderBackData[size];
        }
    };
}
