/*
 * Forwards every SDK log message to LogUtils at info level, whatever its level.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.common.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMLogListener;

public final class LogListener extends V2TIMLogListener {
    @Override
    public void onLog(int level, String message) {
        LogUtils.i("HykbIMManager", message);
    }
}
