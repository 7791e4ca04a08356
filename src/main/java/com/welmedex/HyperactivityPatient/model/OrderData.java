/*
 * Holds one order's details together with a payment wallet as two replaceable references. Either
 * may be null until set, and toString prints both through their own toString.
 */
package com.welmedex.HyperactivityPatient.model;

public class OrderData {
    private OrderInfo orderinfo;
    private PaymentWallet wallet;

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public PaymentWallet getWallet() {
        return wallet;
    }

    public void setWallet(PaymentWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public String toString() {
        return "OrderData{" +
                "orderinfo=" + orderinfo +
                ", wallet=" + wallet +
                '}';
    }
}
