// Stand-in for the payment gateway SDK's order, which can't be had here (billing stand-in).
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {

    private final HashMap<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        params.put("MID", mid);
        params.put("TXN_TOKEN", txnToken);
        params.put("TXN_AMOUNT", amount);
        params.put("CALLBACK_URL", callbackUrl);
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
