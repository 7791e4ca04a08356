/*
 * Stores an order to pay as text fields only. No member parses or computes anything, so amount,
 * pocket, favour and coupon leave exactly as they were stored.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * The order to pay (OrderData.orderinfo). pocket is the amount to pay, shown as text ("¥ 0" for
 * a free order); orderdata is sent back to clinicpay.
 */
public class OrderInfo {

    private String ordername;
    private String orderid;
    /**
     * amount, favour and pocket are strings, so any arithmetic on them needs the caller to parse
     * them first. pocket may already carry the currency sign, as in the free-order case, so it
     * cannot be parsed as a number directly.
     */
    private String amount;
    private String pocket;
    private String favour;
    private String coupon;
    private String orderdata;

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(String orderdata) {
        this.orderdata = orderdata;
    }

}
