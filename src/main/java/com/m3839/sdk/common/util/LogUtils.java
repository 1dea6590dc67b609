/*
 * Forwards info and error messages unchanged to android.util.Log under the caller's tag.
 */
package com.m3839.sdk.common.util;

import android.util.Log;

public final class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
