/*
 * Reads one DLC's fields from JSON. A missing id or name becomes an empty string, and a missing
 * price becomes NaN.
 */
package com.m3839.sdk.dlc;

import org.json.JSONObject;

/**
 * 一个 DLC 的订单信息
 */
public final class PaymentData {

    public String id;
    public String name;
    public double price;

    public PaymentData(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        price = json.optDouble("price");
    }
}
