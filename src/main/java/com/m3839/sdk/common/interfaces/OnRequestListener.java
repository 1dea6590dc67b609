/*
 * Receives one outcome per HttpUtils request: loadSuccess gets the reply's data, and loadFailure
 * gets a nonzero code.
 */
package com.m3839.sdk.common.interfaces;

/**
 * 请求结果回调，在主线程调用
 */
public interface OnRequestListener {

    void loadSuccess(Object result);

    void loadFailure(int code, String msg);
}
