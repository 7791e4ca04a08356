/*
 * Carries the parameters of one payment and implements Parcelable so it can travel inside Android
 * Intents or Bundles. The parameters are a payment type, amount, discount, two service types, a
 * coupon id and an extra string. writeToParcel writes the seven Strings in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR is the hook the
 * platform uses to rebuild single instances and arrays from a Parcel.
 */
package com.welmedex.HyperactivityPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentData implements Parcelable{


    //支付方式
    private String payType;
    //价格
    private String amount;
    //优惠价格
    private String favour;
    /**
     * couponid is a String here, whereas PayModel.ExtraBeanX holds couponid as an int, so moving a
     * value between the two needs conversion.
     */
    private String buytype1;
    private String buytype2;
    private String couponid;
    private String extra;

    public PaymentData() {
    }

    public PaymentData(String payType, String amount, String favour, String buytype1, String buytype2, String couponid, String extra) {
        this.payType = payType;
        this.amount = amount;
        this.favour = favour;
        this.buytype1 = buytype1;
        this.buytype2 = buytype2;
        this.couponid = couponid;
        this.extra = extra;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getBuytype1() {
        return buytype1;
    }

    public void setBuytype1(String buytype1) {
        this.buytype1 = buytype1;
    }

    public String getBuytype2() {
        return buytype2;
    }

    public void setBuytype2(String buytype2) {
        this.buytype2 = buytype2;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "PaymentData{" +
                "payType='" + payType + '\'' +
                ", amount='" + amount + '\'' +
                ", favour='" + favour + '\'' +
                ", buytype1='" + buytype1 + '\'' +
                ", buytype2='" + buytype2 + '\'' +
                ", couponid='" + couponid + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // This write order must match the read order in PaymentData(Parcel). Adding, removing or
       // reordering a field on one side only shifts every later value into the wrong field.
       dest.writeString(this.payType);
       dest.writeString(this.amount);
       dest.writeString(this.favour);
       dest.writeString(this.buytype1);
       dest.writeString(this.buytype2);
       dest.writeString(this.couponid);
       dest.writeString(this.extra);
    }

    /**
     * Reads the seven Strings in the order writeToParcel wrote them. A field written as null reads
     * back as null, so unset values round-trip unchanged.
     */
    protected PaymentData(Parcel in) {
        this.payType = in.readString();
        this.amount = in.readString();
        this.favour = in.readString();
        this.buytype1 = in.readString();
        this.buytype2 = in.readString();
        this.couponid = in.readString();
        this.extra = in.readString();
    }

    /**
     * Platform entry point for unparcelling; newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
