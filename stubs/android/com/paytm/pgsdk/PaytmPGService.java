// Stand-in for the payment gateway SDK's service, which can't be had here (billing stand-in).
// It keeps the order it is given and answers a transaction as TransactionManager does: no payment is
// ever made, so it fails unless a test set another status.
package com.paytm.pgsdk;

import android.content.Context;

public class PaytmPGService {

    private static final PaytmPGService INSTANCE = new PaytmPGService();
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return INSTANCE;
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        PaytmPaymentTransactionCallback callback) {
        new TransactionManager(order, callback).startTransaction(null, 0);
    }

    public PaytmOrder getOrder() {
        return order;
    }
}
