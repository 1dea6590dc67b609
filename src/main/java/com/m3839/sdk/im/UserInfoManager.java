/*
 * Queries user status and profiles from the IM SDK and keeps the current user's full profile in
 * the shared instance's userInfo field. fetchUserInfo fills that cache from the SDK,
 * IMManager.login2 reads it to skip a repeated login, and IMManager.logout2 clears it through
 * setUserInfo(null). The static status, self-status and list methods never touch the cache; each
 * converts SDK results into Hykb beans before calling the listener.
 */
package com.m3839.sdk.im;

import android.text.TextUtils;
import android.util.Log;

import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.im.bean.HykbIMUserInfo;
import com.m3839.sdk.im.bean.HykbIMUserStatus;
import com.m3839.sdk.im.listener.HykbIMCallback;
import com.m3839.sdk.im.listener.HykbIMValueListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息管理器
 */
public final class UserInfoManager {

    /**
     * Profile most recently loaded by fetchUserInfo; null before any fetch and after logout.
     */
    public V2TIMUserFullInfo userInfo;

    public static void fetchUserStatus(String userId, final HykbIMValueListener valueListener) {
        // The single userId is wrapped in a list because the SDK status query takes a list, and
        // only the first returned status is used.
        List list = new ArrayList<>();
        list.add(userId);
        V2TIMManager.getInstance().getUserStatus(list, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMUserStatus> userStatusList) {
                if (userStatusList.isEmpty()) {
                    LogUtils.e("TIMUserManager", "get logined userStatus failed. list is empty");
                    return;
                }
                V2TIMUserStatus userStatus = userStatusList.get(0);
                LogUtils.i("TIMUserManager", userStatus.toString());

                // Copies the user ID, status type, custom status and online devices into a
                // HykbIMUserStatus.
                HykbIMUserStatus hykbIMUserStatus = new HykbIMUserStatus(userStatus.getUserID(), userStatus.getStatusType(), userStatus.getCustomStatus(), userStatus.getOnlineDevices());

                if (valueListener != null) {
                    valueListener.onSuccess(hykbIMUserStatus);
                }
            }
        });
    }

    /**
     * 获取用户的在线状态
     */
    public static void fetchUserStatusList(List list, final HykbIMValueListener valueListener) {
        V2TIMManager.getInstance().getUserStatus(list, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMUserStatus> userStatusList) {
                if (valueListener != null) {
                    // The SDK list is converted as a whole by
                    // FriendApplicationWrapper.convertUserStatusList.
                    valueListener.onSuccess(FriendApplicationWrapper.convertUserStatusList(userStatusList));
                }
            }
        });
    }

    /**
     * customStatus:用户设置的自定义状态
     *
     * @param hykbIMUserStatus 修改自身在线状态
     */
    public static void setSelfStatus2(HykbIMUserStatus hykbIMUserStatus, final HykbIMCallback listener) {
        // Only the custom status is copied into the new SDK status, so other fields of
        // hykbIMUserStatus, such as its status type, are not sent.
        V2TIMUserStatus v2TIMUserStatus = new V2TIMUserStatus();
        v2TIMUserStatus.setCustomStatus(hykbIMUserStatus.getCustomStatus());
        V2TIMManager.getInstance().setSelfStatus(v2TIMUserStatus, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

        });
    }

    public final void fetchUserInfo(String userId, final HykbIMValueListener<HykbIMUserInfo> valueListener) {
        // 缓存的用户信息属于同一用户时直接返回
        if (userInfo != null && !TextUtils.isEmpty(userId) && userId.equals(userInfo.getUserID()) && valueListener != null) {
            // The cache is used only when it holds this exact user and a listener exists. For
            // example, with "u1" cached, a request for "u1" is answered at once, while a request
            // for "u2" goes to the SDK.
            valueListener.onSuccess(HykbIMUserInfo.clone(userInfo));

            return;
        }

        List list = new ArrayList<>();
        list.add(userId);

        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
                Log.e("TIMUserManager", "get logined userInfo failed. code : " + code + " desc : " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> userInfoResultList) {
                if (userInfoResultList.isEmpty()) {
                    LogUtils.e("TIMUserManager", "get logined userInfo failed. list is empty");

                    return;
                }
                // The first returned profile replaces the cache, whichever user was requested, so
                // fetching another user's info also changes what login2 sees as cached.
                userInfo = userInfoResultList.get(0);
                LogUtils.i("TIMUserManager", userInfo.toString());

                if (valueListener != null) {
                    valueListener.onSuccess(HykbIMUserInfo.clone(userInfo));
                }
            }
        });
    }

    /**
     * Fetches several profiles in one call without reading or writing the cache.
     */
    public static void fetchUserInfoList(List userIdList, final HykbIMValueListener valueListener) {
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
                Log.e("TIMUserManager", "get logined userInfo failed. code : " + code + " desc : " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> userInfoResultList) {
                if (userInfoResultList.isEmpty()) {
                    Log.e("TIMUserManager", "get logined userInfo failed. list is empty");

                    return;
                }
                Log.i("TIMUserManager", userInfoResultList.size() + "");

                List<HykbIMUserInfo> list = new ArrayList<>();
                // Each SDK profile is converted with HykbIMUserInfo.clone, keeping the SDK's
                // order.
                for (int i = 0; i < userInfoResultList.size(); i++) {
                    list.add(HykbIMUserInfo.clone(userInfoResultList.get(i)));
                }

                if (valueListener != null) {
                    valueListener.onSuccess(list);
                }
            }
        });
    }

    public final V2TIMUserFullInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Passing null, as logout2 does, empties the cache, so the next fetchUserInfo goes to the SDK.
     */
    public final void setUserInfo(V2TIMUserFullInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Holds the single shared instance, created when the holder class is first loaded.
     */
    public static final class UserInfoManagerHolder {

        public static final UserInfoManager instance = new UserInfoManager();
    }
}
