/*
 * Wraps the SDK signaling manager's invite, accept, reject and cancel calls, forwarding each SDK
 * success or error to an optional HykbIMCallback. The id taken by acceptInvitation,
 * rejectInvitation and cancelInvitation is an SDK invite ID, the same kind that inviteUser
 * returns.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.im.listener.HykbIMCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public final class SignalingManager {

    /**
     * 邀请
     */
    public static String inviteUser(String userId, String data, final HykbIMCallback listener) {
        // Inviting oneself fails locally with 600003 and returns an empty string instead of an
        // invite ID, without calling the SDK.
        if ((IMManager.getInstance().getUserId()).equals(userId)) {
            listener.onError(600003, "you cannot invite yourself");

            return "";
        }

        // The invite goes to online users only (onlineUserOnly is true), carries no offline push
        // info and times out after 60 seconds. data is passed through unchanged as the invite
        // payload, and the SDK's invite ID is returned to the caller.
        return V2TIMManager.getSignalingManager().invite(userId, data, true, null, 60, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }
        });
    }


    /**
     * 接受邀请
     */
    public static void acceptInvitation(String id, String data, final HykbIMCallback listener) {
        V2TIMManager.getSignalingManager().accept(id, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }


    /**
     * 拒绝邀请
     */
    public static void rejectInvitation(String id, String data, final HykbIMCallback listener) {
        V2TIMManager.getSignalingManager().reject(id, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }


    /**
     * 取消邀请
     */
    public static void cancelInvitation(String id, String data, final HykbIMCallback listener) {
        // Cancelling is the inviter's step and uses the ID that inviteUser returned.
        V2TIMManager.getSignalingManager().cancel(id, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }
}
