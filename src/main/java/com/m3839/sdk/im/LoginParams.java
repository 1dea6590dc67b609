/*
 * Immutable uid and token for an IM login. getUserId returns the uid unchanged, so both name the
 * same string.
 */
package com.m3839.sdk.im;

public final class LoginParams {

    public final String uid;
    public final String token;

    public LoginParams(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * IM 用户 ID 即 uid
     */
    public final String getUserId() {
        return uid;
    }
}
