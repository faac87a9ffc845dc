// Stand-in for the payment gateway SDK's service, which can't be had here (billing stand-in).
// It only keeps the order it is given; no payment is ever made.
package com.paytm.pgsdk;

public class PaytmPGService {

    private static final PaytmPGService INSTANCE = new PaytmPGService();
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return INSTANCE;
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public PaytmOrder getOrder() {
        return order;
    }
}
