/*
 * Something that can show a network-failure dialog for an ErrorBean's code and message.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.common.bean.ErrorBean;

public interface NetworkErrorView {

    void showNetworkBadDialog(ErrorBean errorBean);
}
