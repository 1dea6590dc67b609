// Stand-in for the IM SDK (stubs/, see README): the in-memory service's invitations. An invitation
// stays pending for its timeout; if nobody answers by then, the inviter, if logged in here, hears
// onInvitationTimeout (on the main looper).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    private static final int INVITER = 0;
    private static final int INVITEE = 1;

    /** Pending invitations: invite ID -> {inviter, invitee}. */
    private final Map<String, String[]> invitations = new HashMap<>();
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    public void addSignalingListener(V2TIMSignalingListener listener) {
        listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /**
     * Data, onlineUserOnly and offlinePushInfo go unused and the invitee hears nothing, unlike the
     * real SDK, which passes data to the invitee's onReceiveNewInvitation.
     */
    public String invite(final String invitee, String data, boolean onlineUserOnly, Object offlinePushInfo, int timeout, V2TIMCallback callback) {
        if (V2TIMManager.refused(callback)) {
            return null;
        }
        if (!V2TIMManager.users.containsKey(invitee)) {
            callback.onError(V2TIMManager.ERR_INVALID, "user not found");
            return null;
        }
        final String inviteID = UUID.randomUUID().toString();
        final String inviter = V2TIMManager.loginUser;
        invitations.put(inviteID, new String[]{inviter, invitee});
        // A timeout of 0 fires at once here, while the real SDK treats 0 as no timeout.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (invitations.remove(inviteID) != null && inviter.equals(V2TIMManager.loginUser)) {
                    for (V2TIMSignalingListener listener : listeners) {
                        listener.onInvitationTimeout(inviteID, Collections.singletonList(invitee));
                    }
                }
            }
        }, timeout * 1000L);
        callback.onSuccess();
        return inviteID;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        end(inviteID, INVITEE, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        end(inviteID, INVITEE, callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        end(inviteID, INVITER, callback);
    }

    /** Ends a pending invitation that the logged-in user takes the given part in. */
    private void end(String inviteID, int part, V2TIMCallback callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String[] invitation = invitations.get(inviteID);
        if (invitation == null || !invitation[part].equals(V2TIMManager.loginUser)) {
            callback.onError(V2TIMManager.ERR_INVALID, "no such invitation");
            return;
        }
        // The other party is not told, unlike the real SDK.
        invitations.remove(inviteID);
        callback.onSuccess();
    }
}
