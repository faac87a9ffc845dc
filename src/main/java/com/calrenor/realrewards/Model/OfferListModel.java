package com.calrenor.realrewards.Model;

/**
 * An offer of the payment_lists reply, read by Gson under the reply's field names.
 */
public class OfferListModel {

    String id;
    String amount;
    String type;
    String payubutton_url;

    public OfferListModel(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String payubutton_url() {
        return payubutton_url;
    }
}
