package com.m3839.sdk.im;

public final class ProfileHolder {

    public final IMManager manager;

    public ProfileHolder(IMManager manager) {
        this.manager = manager;
    }
}
