/*
 * Carries the sdkAppId. TaskSchedulerCallback passes 0 when the reply lacks one, because optInt
 * defaults to 0.
 */
package com.m3839.sdk.im;

/**
 * IM SDK 初始化参数，sdkAppId 来自后端的 IM 配置
 */
public final class InitParams {

    public final int sdkAppId;

    public InitParams(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
