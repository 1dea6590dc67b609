/*
 * Session events with no arguments: onKickedOffline and onUserSigExpired.
 */
package com.m3839.sdk.im.listener;

public interface HykbIMSDKListener {

    void onKickedOffline();

    void onUserSigExpired();
}
