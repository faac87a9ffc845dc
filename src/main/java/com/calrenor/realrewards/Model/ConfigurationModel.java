package com.calrenor.realrewards.Model;

/**
 * An entry of the configuration reply's "configurations" array.
 */
public class ConfigurationModel {

    String paytm_merchant_id;

    public String getPaytm_merchant_id() {
        return paytm_merchant_id;
    }
}
