/*
 * Generic outcome callback that carries a value of type T on success.
 */
package com.m3839.sdk.im.listener;

public interface HykbIMValueListener<T> {

    void onSuccess(T t);

    void onError(int code, String msg);
}
