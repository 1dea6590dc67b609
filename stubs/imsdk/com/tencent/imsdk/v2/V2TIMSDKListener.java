// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
// With one client per process, the stand-in raises none of these events itself.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSDKListener {

    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }

    public void onUserStatusChanged(List<V2TIMUserStatus> statusList) {
    }

    public void onUserInfoChanged(List<V2TIMUserFullInfo> infoList) {
    }
}
