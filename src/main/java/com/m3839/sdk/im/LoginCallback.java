/*
 * Completes an SDK login started by IMManager.login2. On success it fetches the profile of the
 * user ID captured at login time and delivers it to the manager's userInfoListener; on failure it
 * forwards the error to that same listener.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.im.bean.HykbIMUserInfo;
import com.m3839.sdk.im.listener.HykbIMValueListener;
import com.tencent.imsdk.v2.V2TIMCallback;

public final class LoginCallback implements V2TIMCallback {

    public final IMManager manager;
    public final String userId;

    public LoginCallback(IMManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void onError(int code, String desc) {
        HykbIMValueListener<HykbIMUserInfo> userInfoListener = manager.userInfoListener;

        if (userInfoListener != null) {
            userInfoListener.onError(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        UserInfoManager.UserInfoManagerHolder.instance.fetchUserInfo(userId, manager.userInfoListener);
    }
}
