// Stand-in for the payment gateway SDK's transaction manager, which can't be had here (billing stand-in).
// No payment is taken: startTransaction answers TXN_FAILURE, unless a test set another status.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class TransactionManager {

    private static String testStatus;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests only: the STATUS the next transactions answer (null: TXN_FAILURE). */
    public static void setTestStatus(String status) {
        testStatus = status;
    }

    public void setAppInvokeEnabled(boolean enabled) {
    }

    public void setEmiSubventionEnabled(boolean enabled) {
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("STATUS", testStatus != null ? testStatus : "TXN_FAILURE");
        bundle.putString("ORDERID", order.getParams().get("ORDER_ID"));
        bundle.putString("TXNAMOUNT", order.getParams().get("TXN_AMOUNT"));
        callback.onTransactionResponse(bundle);
    }
}
