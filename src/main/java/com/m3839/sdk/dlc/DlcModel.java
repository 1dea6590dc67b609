/*
 * DLC back-end calls: each load method reports one converted result or a failure to its listener,
 * while submitData expects no reply.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.common.interfaces.IBaseModel;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public interface DlcModel extends IBaseModel {

    void loadInitData(OnRequestListener listener);

    /**
     * 应答为订单信息时得到 PaymentResponse，为加密字符串时得到 EncryptedResponse
     */
    void loadByType(int type, String param, OnRequestListener listener);

    void loadAgeResult(int age, OnRequestListener listener);

    /**
     * 随请求发送的密钥，加密应答用其前 16 位解密
     */
    String getKey();

    void submitData(String name, String IDCode);
}
