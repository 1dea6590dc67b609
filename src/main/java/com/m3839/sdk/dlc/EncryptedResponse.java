/*
 * Marks a successful reply whose data is an EncryptedData that still needs decrypting.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.common.bean.BaseBean;

public final class EncryptedResponse extends BaseBean {

    public EncryptedResponse(EncryptedData data) {
        super(data);
    }
}
