/*
 * A ten-second polling helper for tests whose callbacks arrive through the main looper.
 */
package com.m3839.sdk;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Back-end replies come on the main looper, which Robolectric keeps paused: run it until done.
 */
public final class Await {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // It throws nothing on timeout: after 10000 ms it simply returns, and the caller's next
        // assert fails instead.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
