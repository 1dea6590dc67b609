// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
// It is its own in-memory IM service, one per process: users become known at their first login,
// and their profiles, statuses, friendships, applications and invitations outlive a logout, so
// one process can act as several users one after another. Callbacks come on the caller's thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Not initialised, or nobody logged in. */
    static final int ERR_REFUSED = 7001;
    /** An empty or unknown user, application or invitation. */
    static final int ERR_INVALID = 7002;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();

    static final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    static final Map<String, String> customStatus = new HashMap<>();
    static V2TIMSDKConfig config;
    static String loginUser;

    private final List<V2TIMSDKListener> listeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        V2TIMManager.config = config;
        log("initSDK sdkAppID=" + sdkAppID);
        return true;
    }

    public void unInitSDK() {
        log("unInitSDK");
        config = null;
        loginUser = null;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        listeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        listeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (config == null) {
            callback.onError(ERR_REFUSED, "sdk not initialized");
            return;
        }
        // Any non-empty userSig is accepted here, unlike the real SDK, which checks the signature
        // with its server and fails the login when it is invalid or expired.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID, "empty userID or userSig");
            return;
        }
        if (!users.containsKey(userID)) {
            V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
            profile.setUserID(userID);
            users.put(userID, profile);
        }
        loginUser = userID;
        log("login " + userID);
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        if (refused(callback)) {
            return;
        }
        log("logout " + loginUser);
        loginUser = null;
        callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (refused(callback)) {
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String userID : userIDList) {
            if (users.containsKey(userID)) {
                list.add(users.get(userID));
            }
        }
        callback.onSuccess(list);
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (refused(callback)) {
            return;
        }
        List<V2TIMUserStatus> list = new ArrayList<>();
        for (String userID : userIDList) {
            if (users.containsKey(userID)) {
                V2TIMUserStatus status = new V2TIMUserStatus();
                boolean online = userID.equals(loginUser);
                status.userID = userID;
                status.statusType = online ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE;
                status.customStatus = customStatus.get(userID);
                status.onlineDevices = online ? Collections.singletonList("Android") : Collections.<String>emptyList();
                list.add(status);
            }
        }
        callback.onSuccess(list);
    }

    public void setSelfStatus(V2TIMUserStatus status, V2TIMCallback callback) {
        if (refused(callback)) {
            return;
        }
        customStatus.put(loginUser, status.getCustomStatus());
        callback.onSuccess();
    }

    /** Why a request other than login can't be served now, or null. */
    private static String refusal() {
        return config == null ? "sdk not initialized" : loginUser == null ? "not logged in" : null;
    }

    static boolean refused(V2TIMCallback callback) {
        String refusal = refusal();
        if (refusal != null) {
            callback.onError(ERR_REFUSED, refusal);
        }
        return refusal != null;
    }

    static boolean refused(V2TIMValueCallback<?> callback) {
        String refusal = refusal();
        if (refusal != null) {
            callback.onError(ERR_REFUSED, refusal);
        }
        return refusal != null;
    }

    /** Writes a log line through the configured listener, at the configured level. */
    static void log(String message) {
        if (config != null && config.logListener != null) {
            // Every message reaches the listener whatever level was set, unlike the real SDK,
            // which passes on only logs at or above the configured level.
            config.logListener.onLog(config.logLevel, message);
        }
    }
}
