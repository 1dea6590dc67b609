/*
 * A facade over the V2TIM SDK for games. init stores the game id, channel type and application
 * context in CommonMananger, and installs an adapter that turns IMManager's init result into
 * HykbIMInitListener calls. Each set*Listener method wraps a business listener in an inner
 * adapter, swaps it for the previously registered one, and keeps it in a public field. release
 * uses those fields to unregister all three adapters before IMManager.unInit. The adapters log SDK
 * events, update the shared UserInfoManager where the user's own profile is involved, and convert
 * SDK types through FriendApplicationWrapper. They forward to the business listener only when it
 * is non-null.
 */
package com.m3839.sdk.im;

import android.content.Context;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.im.listener.HykbIMFriendShipListener;
import com.m3839.sdk.im.listener.HykbIMInitListener;
import com.m3839.sdk.im.listener.HykbIMSDKListener;
import com.m3839.sdk.im.listener.HykbIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.List;

/**
 * IM 功能管理类
 */
public final class HykbIMManager {
    /**
     * The adapter installed in init reads this field when the result arrives, so the listener from
     * the most recent init call is the one that gets notified.
     */
    public HykbIMInitListener initListener;
    /**
     * These three fields hold the wrappers currently registered with the SDK; the setters and
     * release need these exact instances to unregister them, and release sets them to null.
     */
    public SdkListenerImpl sdkListener;
    public FriendshipListenerImpl friendListener;
    public SignalingListenerImpl signalingListener;

    //使用静态内部类实现单例
    public static final class SingletonHolder {
        /**
         * Created once by JVM class initialization when SingletonHolder is first accessed, so
         * concurrent first access still yields a single instance.
         */
        public static final HykbIMManager instance = new HykbIMManager();
    }

    /**
     * 初始化 IM 功能
     * @param context 上下文，内部保存其 applicationContext
     * @param gameId gameID
     * @param channelId channelID
     */
    public final void init(Context context, String gameId, int channelId, HykbIMInitListener listener) {
        initListener = listener;
        CommonMananger.getInstance().setGameId(gameId);
        CommonMananger.getInstance().setChannelType(channelId);
        // Only the application context is stored, so an Activity passed in is not kept beyond its
        // own lifetime.
        CommonMananger.getInstance().setContext(context.getApplicationContext());
        // Every init call installs a fresh adapter on IMManager; its callbacks read the
        // initListener field rather than the listener argument.
        IMManager.getInstance().setInitListener(new InitCallbackAdapter() {
            @Override
            public void onSuccess() {
                if (initListener != null) {
                    initListener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (initListener != null) {
                    initListener.onFailed(code, msg);
                }
            }
        });
    }

    /**
     * 注销 IM 功能
     */
    public final void release(){
        // 注销监听器
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        // Listeners are removed before the fields are cleared, because the removal calls need the
        // same wrapper objects that were added.
        V2TIMManager.getFriendshipManager().removeFriendListener(friendListener);
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
        signalingListener = null;
        friendListener = null;
        sdkListener = null;
        // IMManager is shut down last, after all three wrappers have been unregistered from the
        // SDK.
        IMManager.getInstance().unInit();
    }

    /**
     * 转发 IM 事件
     * @param event IM 事件
     */
    public static void forwardEvent(HykbIM.HykbIMEvent event){
        // Static, so it works without a HykbIMManager instance; it goes straight to IMManager's
        // holder instance.
        IMManager.IMManagerHolder.instance.dispatchEvent(event);
    }

    /**
     * 注册 sdk 消息监听器
     * @param listener 业务监听器
     */
    public final void setSdkListener(HykbIMSDKListener listener){
        // Removing the old wrapper first means this manager has at most one SDK listener
        // registered. A null business listener is accepted; the wrapper then still logs events and
        // updates cached user info, but forwards nothing.
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        sdkListener = new SdkListenerImpl(listener);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
    }

    /**
     * 注册好友关系消息监听器
     * @param listener 业务监听器
     */
    public final void setFriendListener(HykbIMFriendShipListener listener){
        // Same replace-then-register order as setSdkListener, applied to friendship events.
        V2TIMManager.getFriendshipManager().removeFriendListener(friendListener);
        friendListener = new FriendshipListenerImpl(listener);
        V2TIMManager.getFriendshipManager().addFriendListener(friendListener);
    }

    /**
     * 注册信令消息监听器
     * @param listener 业务监听器
     */
    public final void setSignalingListener(HykbIMSignalingListener listener){
        // Same replace-then-register order, applied to signaling events.
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
        signalingListener = new SignalingListenerImpl(listener);
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
    }

    /**
     * 判断 IM sdk 是否已登录
     * @return true 已登录，false 未登录
     */
    public static boolean isLoggedIn(){
        // Any status other than V2TIM_STATUS_LOGINED, such as logging in or logged out, counts as
        // not logged in.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }


    /**
     * IMManager 通过 onInit / onError 报告初始化结果，转为 onSuccess / onFailed
     */
    public abstract static class InitCallbackAdapter implements IMInitCallback {

        /**
         * Declared final so that subclasses, like the one in init, can only supply onSuccess and
         * onFailed.
         */
        public final void onInit() {
            onSuccess();
        }

        public final void onError(int code, String msg) {
            onFailed(code, msg);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing HykbIMManager.
     * Connection events are only logged; only kick-off, ticket expiry and self-info updates have
     * effects.
     */
    public final class SdkListenerImpl extends V2TIMSDKListener {
        public HykbIMSDKListener listener;

        public SdkListenerImpl(HykbIMSDKListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnecting() {
            LogUtils.i("V2TIMSDKListenerImpl", "TIM onConnecting");
            //正在连接到腾讯云服务器
        }

        @Override
        public void onConnectSuccess() {
            LogUtils.i("V2TIMSDKListenerImpl", "TIM onConnectSuccess");
            //已经成功连接到腾讯云服务器
        }

        @Override
        public void onConnectFailed(int code, String error) {
            //连接腾讯云服务器失败
            LogUtils.i("V2TIMSDKListenerImpl", "TIM onConnectFailed code:" + code + ",error:" + error);
        }

        @Override
        public void onKickedOffline() {
            //当前用户被踢下线
            LogUtils.i("V2TIMSDKListenerImpl", "onKickedOffline");
            if (listener != null) {
                listener.onKickedOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            //在线时票据过期
            LogUtils.i("V2TIMSDKListenerImpl", "onUserSigExpired");
            // Cached user info is cleared before the business listener runs, so code reacting to
            // expiry finds no old profile in UserInfoManager.
            UserInfoManager.UserInfoManagerHolder.instance.setUserInfo(null);
            if (listener != null) {
                listener.onUserSigExpired();
            }
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            //当前用户的资料发生了更新
            LogUtils.i("HykbIMManager", "onSelfInfoUpdated info = " + info.toString());
            // The updated profile replaces the one cached in UserInfoManager; this event is not
            // forwarded to the business listener.
            UserInfoManager.UserInfoManagerHolder.instance.setUserInfo(info);
        }

        @Override
        public void onUserStatusChanged(List<V2TIMUserStatus> statusList) {
            //其他用户的在线状态发生了改变
        }

        @Override
        public void onUserInfoChanged(List<V2TIMUserFullInfo> infoList) {
            //用户资料发生了更新
        }
    }


    /**
     * Application and friend additions are converted through FriendApplicationWrapper before
     * forwarding, while deletions pass the user ID list through unchanged.
     */
    public final class FriendshipListenerImpl extends V2TIMFriendshipListener {
        public HykbIMFriendShipListener listener;

        public FriendshipListenerImpl(HykbIMFriendShipListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            // 好友申请新增通知
            LogUtils.i("V2TIMFriendshipListenerImpl", "jdoe onFriendApplicationListAdded applicationList = " + applicationList);
            if (listener != null) {
                // SDK application objects are converted into the list type HykbFriendShipListener
                // takes before being handed over.
                listener.onFriendApplicationListAdded(FriendApplicationWrapper.toHykbFriendApplicationList(applicationList));
            }
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            // 好友申请删除通知
            LogUtils.i("V2TIMFriendshipListenerImpl", "jdoe onFriendApplicationListDeleted userIDList = " + userIDList);
            if (listener != null) {
                listener.onFriendApplicationListDeleted(userIDList);
            }
        }

        @Override
        public void onFriendApplicationListRead() {
            // 好友申请已读通知
            LogUtils.i("V2TIMFriendshipListenerImpl", "jdoe onFriendApplicationListRead");
            // Read notifications and friend-info changes only go to the base class and never reach
            // the business listener.
            super.onFriendApplicationListRead();
        }

        @Override
        public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
            // 好友信息变更通知
            super.onFriendInfoChanged(infoList);
        }

        @Override
        public void onFriendListAdded(List<V2TIMFriendInfo> users) {
            // 好友新增通知
            LogUtils.i("V2TIMFriendshipListenerImpl", "jdoe onFriendListAdded");
            if (listener != null) {
                listener.onFriendListAdded(FriendApplicationWrapper.convertFriendInfoList(users));
            }
        }

        @Override
        public void onFriendListDeleted(List<String> userIDList) {
            // 好友删除关系通知
            LogUtils.i("V2TIMFriendshipListenerImpl", "jdoe onFriendListDeleted");
            if (listener != null) {
                listener.onFriendListDeleted(userIDList);
            }
        }
    }

    /**
     * Forwards each signaling event with its arguments unchanged, after logging the invite ID, the
     * other party and the data payload.
     */
    public final class SignalingListenerImpl extends V2TIMSignalingListener {
        public HykbIMSignalingListener listener;

        public SignalingListenerImpl(HykbIMSignalingListener listener) {
            this.listener = listener;
        }

        // 接收到邀请
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onReceiveNewInvitation inviteID = " + inviteID + ", inviter = " + inviter);
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onReceiveNewInvitation data = " + data);
            if (listener != null) {
                listener.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
            }
        }

        // 被邀请者接受邀请
        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInviteeAccepted inviteID = " +  inviteID + ", invitee = " + invitee);
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInviteeAccepted data = " + data);
            if (listener != null) {
                listener.onInviteeAccepted(inviteID, invitee, data);
            }
        }

        // 被邀请者拒绝邀请
        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInviteeRejected inviteID = " +  inviteID + ", invitee = " + invitee);
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInviteeRejected data = " + data);
            if (listener != null) {
                listener.onInviteeRejected(inviteID, invitee, data);
            }
        }

        // 邀请被取消
        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInvitationCancelled inviteID = " +  inviteID + ", inviter = " + inviter);
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInvitationCancelled data = " + data);
            if (listener != null) {
                listener.onInvitationCancelled(inviteID, inviter, data);
            }
        }

        // 邀请请求超时
        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            // On timeout only the invite ID is logged; the invitee list is forwarded but not
            // logged.
            LogUtils.i("V2TIMSignalingListenerImpl", "jdoe onInvitationTimeout inviteID = " +  inviteID);
            if (listener != null) {
                listener.onInvitationTimeout(inviteID, inviteeList);
            }
        }
    }
}
