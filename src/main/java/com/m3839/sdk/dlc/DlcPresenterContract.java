package com.m3839.sdk.dlc;

/**
 * DLC 业务 Presenter 的约定，由 DlcPresenter 实现并交给 DlcModelImpl
 */
public interface DlcPresenterContract {
}
