/*
 * Holds process-wide settings in one instance that its holder class creates lazily. HttpUtils and
 * the request builders read serverUrl and gameId from it on every call, so a setter call affects
 * the next request.
 */
package com.m3839.sdk.common;

import android.content.Context;

/**
 * 公共配置：游戏 ID、渠道、上下文以及后端地址
 */
public final class CommonMananger {

    public String gameId;
    public int channelType;
    public Context context;
    /**
     * 后端地址，例如 http://127.0.0.1:8080，没有内置默认值
     */
    public String serverUrl;

    public static CommonMananger getInstance() {
        return CommonManangerHolder.instance;
    }

    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final int getChannelType() {
        return channelType;
    }

    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * There is no default. While this is unset, HttpUtils builds a URL that starts with null, and
     * that request fails with code -1.
     */
    public final String getServerUrl() {
        return serverUrl;
    }

    public final void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static final class CommonManangerHolder {

        public static final CommonMananger instance = new CommonMananger();
    }
}
