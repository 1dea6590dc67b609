/*
 * Carries a failure's code and message as one object, as passed to showNetworkBadDialog.
 */
package com.m3839.sdk.common.bean;

/**
 * 请求失败的错误码与描述
 */
public class ErrorBean {

    public int code;
    public String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
