/*
 * Holds the process-wide IM session: the single shared instance keeps the current userId and
 * token, starts the SDK, and logs in and out. Login results reach userInfoListener through
 * LoginCallback and UserInfoManager. initListener must be set before init, or the init result is
 * not reported. login2 fills userId and token, logout2 clears them together with the cached
 * profile, and dispatchEvent maps login and logout events onto these two methods.
 */
package com.m3839.sdk.im;

import android.text.TextUtils;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.ErrorBean;
import com.m3839.sdk.im.bean.HykbIMUserInfo;
import com.m3839.sdk.im.listener.HykbIMCallback;
import com.m3839.sdk.im.listener.HykbIMValueListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

public final class IMManager implements BaseView, NetworkErrorView {

    public String userId;
    public String token;
    public HykbIMManager.InitCallbackAdapter initListener;
    public HykbIMValueListener<HykbIMUserInfo> userInfoListener;
    public TaskScheduler taskScheduler = new TaskScheduler(this);

    public ProfileHolder profileHolder = new ProfileHolder(this);

    public static IMManager getInstance() {
        return IMManagerHolder.instance;
    }

    public static void unInit() {
        // 销毁SDK
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * A null params is ignored with no callback. Otherwise initSDK's boolean result picks onInit
     * or onError with code -1, and either is sent only if initListener is already set.
     */
    public final void init(InitParams params) {
        if (params == null) {
            return;
        }

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);
        config.setLogListener(new LogListener());

        if (V2TIMManager.getInstance().initSDK(CommonMananger.getInstance().getContext(), params.sdkAppId, config)) {
            if (initListener != null) {
                initListener.onInit();
            }
        } else {
            if (initListener != null) {
                initListener.onError(-1, "init failed");
            }
        }
    }


    public final void login2(LoginParams params) {
        if (params == null) {
            return;
        }

        // token is overwritten on every call, but userId only when uid is non-empty, so a login
        // with an empty uid reuses the previous userId.
        token = params.token;

        if (!TextUtils.isEmpty(params.uid)) {
            userId = params.getUserId();
        }

        UserInfoManager userInfoManager = UserInfoManager.UserInfoManagerHolder.instance;

        // 已登录同一用户且有缓存信息时，直接获取用户信息
        if (userInfoManager.getUserInfo() != null && TextUtils.equals(userId, V2TIMManager.getInstance().getLoginUser()) && !TextUtils.isEmpty(userId)) {
            // No new SDK login is made when a profile is cached, the SDK's current login user
            // equals userId and userId is non-empty. In that case the profile is served through
            // fetchUserInfo, straight from the cache when it matches.
            userInfoManager.fetchUserInfo(userId, userInfoListener);
            return;
        }

        V2TIMManager.getInstance().login(userId, token, new LoginCallback(this, userId));
    }

    /**
     * 处理 HykbIMManager.forwardEvent 转发的登录、登出事件
     */
    public final void dispatchEvent(HykbIM.HykbIMEvent event) {
        if (event.type == HykbIM.HykbIMEvent.LOGIN) {
            login2(new LoginParams(event.uid, event.token));
        } else if (event.type == HykbIM.HykbIMEvent.LOGOUT) {
            // A logout event passes no listener, so its outcome is reported to no one.
            logout2(null);
        }
    }

    /**
     * Logs the user out of the chat system and clears the cached login state
     */
    public final void logout2(final HykbIMCallback listener) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // Session state is cleared only after the SDK confirms logout; on error, userId,
                // token and the cached profile stay as they were.
                userId = null;
                token = null;
                UserInfoManager.UserInfoManagerHolder.instance.setUserInfo(null);

                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 设置初始化监听器
     */
    public final void setInitListener(HykbIMManager.InitCallbackAdapter listener) {
        this.initListener = listener;
        taskScheduler.repository.request(new TaskSchedulerCallback(taskScheduler));
    }

    public final String getUserId() {
        return userId;
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public void showNetworkBadDialog(ErrorBean errorBean) {

    }

    public static final class IMManagerHolder {

        public static final IMManager instance = new IMManager();
    }
}
