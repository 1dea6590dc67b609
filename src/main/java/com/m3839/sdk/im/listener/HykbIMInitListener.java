/*
 * The game's listener for IM initialisation, as the tests pass it to HykbIMManager init.
 */
package com.m3839.sdk.im.listener;

public interface HykbIMInitListener {

    void onSuccess();

    void onFailed(int code, String msg);
}
