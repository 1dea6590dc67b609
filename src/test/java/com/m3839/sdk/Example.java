/*
 * Walks the library's main flows against a BackendServer: IM initialisation, login events, a
 * friend request and the DLC init list. Every callback goes through say, which bumps a shared
 * counter. Await waits on that counter before each later phase. Results are printed, not asserted.
 */
package com.m3839.sdk;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.dlc.DlcPresenter;
import com.m3839.sdk.dlc.DlcView;
import com.m3839.sdk.dlc.PaymentData;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;
import com.m3839.sdk.im.FriendManager;
import com.m3839.sdk.im.HykbIM;
import com.m3839.sdk.im.HykbIMManager;
import com.m3839.sdk.im.IMManager;
import com.m3839.sdk.im.bean.HykbIMFriendOperationResult;
import com.m3839.sdk.im.bean.HykbIMUserInfo;
import com.m3839.sdk.im.listener.HykbIMInitListener;
import com.m3839.sdk.im.listener.HykbIMValueListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The library as a game calls it, with Robolectric as the host app and the stand-ins of stubs/
 * (the back end, from games.json, and the IM SDK). Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Counts the printed results; the waits below compare against this count.
     */
    private static int results;

    private static void say(String result) {
        results++;
        System.out.println("Example: " + result);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer(BackendServer.DATA_FILE);
        // Must come before any request, because HttpUtils reads the server URL each time it builds
        // one.
        CommonMananger.getInstance().setServerUrl(server.getUrl());

        // Game 10001 on channel 1. The wait ends once the init listener has reported exactly once,
        // whether it succeeded or failed.
        HykbIMManager.SingletonHolder.instance.init(RuntimeEnvironment.getApplication(), "10001", 1, new HykbIMInitListener() {
            public void onSuccess() { say("IM init succeeded"); }
            public void onFailed(int code, String msg) { say("IM init failed: " + code + " " + msg); }
        });
        Await.until(() -> results == 1);

        IMManager.getInstance().userInfoListener = new HykbIMValueListener<HykbIMUserInfo>() {
            public void onSuccess(HykbIMUserInfo info) { say("logged in as " + info.getUserID()); }
            public void onError(int code, String msg) { say("login failed: " + code + " " + msg); }
        };
        // The friend must have logged in once before a request can reach them.
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.login("friend-1", "token-f"));
        // The events run in this order: friend-1 logs in and out, then player-1 logs in before the
        // request is sent.
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.logout());
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.login("player-1", "token-p"));
        // Not awaited on its own. The last wait ends at the first result counted after before is
        // read, and that need not be a DLC line.
        FriendManager.addFriend2("friend-1", "Play together?", new HykbIMValueListener<HykbIMFriendOperationResult>() {
            public void onSuccess(HykbIMFriendOperationResult result) { say("friend request to " + result.getUserID() + ": " + result.getResultInfo()); }
            public void onError(int code, String msg) { say("friend request failed: " + code + " " + msg); }
        });

        // A view that never finishes. Only the init results print; the other callbacks are empty.
        new DlcPresenter(new DlcView() {
            public boolean isFinishing() { return false; }
            public void onInitSuccess(HykbDLCInitData data) {
                // Prints one line per DLC in the order the back end lists them. A price of 6
                // prints as 6.0 because price is a double.
                for (PaymentData dlc : data.dlcList) {
                    say("DLC " + dlc.id + " \"" + dlc.name + "\" costs " + dlc.price);
                }
            }
            public void onInitFailed(int code, String msg) { say("DLC init failed: " + code + " " + msg); }
            public void onOrderInfoSuccess(int from, String kbOrderId, PaymentData data) { }
            public void onOrderInfoFailed(int code, String msg) { }
            public void onAgeResult(int result) { }
            public void onAgeResultFailed(int code, String msg) { }
            public void onEncryptedResult(int result) { }
            public void onEncryptedResultFailed(int code, String msg) { }
        }).requestInitData();
        // Read after both requests are out. Every DLC line comes from a single onInitSuccess call,
        // so once it runs, all the lines print before the wait ends.
        final int before = results;
        Await.until(() -> results > before);
        server.stop();
    }
}
