/*
 * Constructed with an IMManager, but keeps no fields.
 */
package com.m3839.sdk.im;

public final class ProfileHolder {

    public ProfileHolder(IMManager manager) {
    }
}
