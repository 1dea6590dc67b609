/*
 * Wraps the converted data of a successful reply, and each subclass fixes which type goes in.
 */
package com.m3839.sdk.common.bean;

/**
 * 后端应答的数据部分
 */
public class BaseBean {

    public Object data;

    public BaseBean(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
