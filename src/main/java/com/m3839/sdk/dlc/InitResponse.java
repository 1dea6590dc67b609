/*
 * Marks a successful init reply, whose data is the parsed HykbDLCInitData list.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.common.bean.BaseBean;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;

public final class InitResponse extends BaseBean {

    public InitResponse(HykbDLCInitData data) {
        super(data);
    }
}
