/*
 * Outcome callback: onSuccess with no value, or onError with a code and a message.
 */
package com.m3839.sdk.im.listener;

public interface HykbIMCallback {

    void onSuccess();

    void onError(int code, String msg);
}
