/*
 * A view that can report whether it is finishing.
 */
package com.m3839.sdk.im;

public interface BaseView {

    boolean isFinishing();
}
