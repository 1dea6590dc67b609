/*
 * Holds the encrypted reply text exactly as received, before decryption.
 */
package com.m3839.sdk.dlc;

/**
 * 加密应答：Base64 编码的密文、一个分隔字节和 16 字节 IV
 */
public final class EncryptedData {

    public String data;

    public EncryptedData(String data) {
        this.data = data;
    }
}
