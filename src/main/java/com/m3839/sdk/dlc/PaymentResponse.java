/*
 * Marks a successful order-info reply, whose data is a PaymentData.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.common.bean.BaseBean;

public final class PaymentResponse extends BaseBean {

    public PaymentResponse(PaymentData data) {
        super(data);
    }
}
