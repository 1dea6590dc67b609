/*
 * The result of IM initialisation: either success, or a code with a message.
 */
package com.m3839.sdk.im;

/**
 * IM 初始化结果
 */
public interface IMInitCallback {

    void onSuccess();

    void onFailed(int code, String msg);
}
