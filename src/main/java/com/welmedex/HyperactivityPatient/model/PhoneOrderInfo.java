/*
 * Holds a phone-call consultation order as six strings: order id, call time, call length, price,
 * address and discount, each kept exactly as received (for example price "100"). It implements
 * Android's Parcelable so it can be passed between components in an Intent or Bundle.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds
 * them in the same order.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

//订单支付页面
public class PhoneOrderInfo implements Parcelable {
//        "appointid": "1504",//订单id
//                "calldate": "2022-01-14 11:00:00",//医生提交的面电订单沟通时间
//                "length": "15 分钟",//医生提交的面电订单沟通时长
//                "price": "100",//应付金额
//                "favour": "0"//订单优惠金额

    private String appointid;
    private String calldate;
    private String length;
    private String price;
    /**
     * address has no entry in the sample fields listed above, yet it is stored, parcelled and
     * printed like the others.
     */
    private String address;
    private String favour;

    public PhoneOrderInfo(String appointid, String calldate, String length, String price, String address, String favour) {
        this.appointid = appointid;
        this.calldate = calldate;
        this.length = length;
        this.price = price;
        this.address = address;
        this.favour = favour;
    }

    public PhoneOrderInfo() {
    }

    public String getAppointid() {
        return appointid;
    }

    public void setAppointid(String appointid) {
        this.appointid = appointid;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    @Override
    public String toString() {
        return "PhoneOrderInfo{" +
                "appointid='" + appointid + '\'' +
                ", calldate='" + calldate + '\'' +
                ", length='" + length + '\'' +
                ", price='" + price + '\'' +
                ", address='" + address + '\'' +
                ", favour='" + favour + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only thing
        // CONTENTS_FILE_DESCRIPTOR would flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor must read the same six
        // strings in this exact sequence, or values shift into the wrong fields.
        dest.writeString(this.appointid);
        dest.writeString(this.calldate);
        dest.writeString(this.length);
        dest.writeString(this.price);
        dest.writeString(this.address);
        dest.writeString(this.favour);
    }

    /**
     * Reached only through CREATOR; readString gives back null for a field written as null, so
     * nulls survive the round trip.
     */
    protected PhoneOrderInfo(Parcel in) {
        this.appointid = in.readString();
        this.calldate = in.readString();
        this.length = in.readString();
        this.price = in.readString();
        this.address = in.readString();
        this.favour = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, for example in
     * getParcelableExtra; newArray serves typed arrays of this class.
     */
    public static final Parcelable.Creator<PhoneOrderInfo> CREATOR = new Parcelable.Creator<PhoneOrderInfo>() {
        @Override
        public PhoneOrderInfo createFromParcel(Parcel source) {
            return new PhoneOrderInfo(source);
        }

        @Override
        public PhoneOrderInfo[] newArray(int size) {
            return new PhoneOrderInfo[size];
        }
    };
}
