/*
 * Marker type for models: AbstractPresenter holds one, and DlcModel extends it.
 */
package com.m3839.sdk.common.interfaces;

public interface IBaseModel {
}
