package com.welmedex.HyperactivityPatient.model;

/**
 * The wallet part of an order (OrderData.wallet); no screen reads its fields.
 */
public class PaymentWallet {
}
