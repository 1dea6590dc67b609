/*
 * Callbacks the game implements to hear DLC results, with one success method and one failure
 * method per request kind. The tests expect onOrderInfoSuccess to get back the from value and
 * order id that the request was made with.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.dlc.bean.HykbDLCInitData;

/**
 * 由游戏实现，接收 DlcPresenter 回写的结果；isFinishing 为 true 时不再回写
 */
public interface DlcView {

    boolean isFinishing();

    void onInitSuccess(HykbDLCInitData data);

    void onInitFailed(int code, String msg);

    void onOrderInfoSuccess(int from, String kbOrderId, PaymentData data);

    void onOrderInfoFailed(int code, String msg);

    void onAgeResult(int result);

    void onAgeResultFailed(int code, String msg);

    void onEncryptedResult(int result);

    void onEncryptedResultFailed(int code, String msg);
}
