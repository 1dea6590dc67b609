/*
 * Drives the game-facing IM layer end to end against the in-memory IM service. Each test logs
 * users in and out by forwarding HykbIM login and logout events. It then calls FriendManager,
 * UserInfoManager and SignalingManager with a Result that captures the callback, and asserts on
 * the captured value or error code. Events records what the game's SDK, friendship and signaling
 * listeners hear, one string per event, so a test can compare a whole event sequence. A user is
 * logged in and out once before others address them, so the service knows that user ID.
 */
package com.m3839.sdk.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.im.bean.HykbIMFriendApplication;
import com.m3839.sdk.im.bean.HykbIMFriendApplicationResult;
import com.m3839.sdk.im.bean.HykbIMFriendInfo;
import com.m3839.sdk.im.bean.HykbIMFriendOperationResult;
import com.m3839.sdk.im.bean.HykbIMUserInfo;
import com.m3839.sdk.im.bean.HykbIMUserStatus;
import com.m3839.sdk.im.listener.HykbIMCallback;
import com.m3839.sdk.im.listener.HykbIMFriendShipListener;
import com.m3839.sdk.im.listener.HykbIMSDKListener;
import com.m3839.sdk.im.listener.HykbIMSignalingListener;
import com.m3839.sdk.im.listener.HykbIMValueListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The IM features as a game calls them, on the IM SDK stand-in; each test uses its own user names,
 * since the stand-in's service lives as long as the process.
 */
@RunWith(RobolectricTestRunner.class)
public class IMFeaturesTest {

    /**
     * Shared singleton. A listener or login left on it would carry into the next test, which is
     * why releaseIm runs after every test.
     */
    private final HykbIMManager manager = HykbIMManager.SingletonHolder.instance;
    /**
     * JUnit builds a new test instance for each test method, so heard starts empty in every test.
     */
    private final Events events = new Events();

    /** One call's answer, for either kind of IM callback. */
    static class Result<T> implements HykbIMValueListener<T>, HykbIMCallback {
        /**
         * Set only by a success callback. An error leaves it false, so each test checks success or
         * code, whichever fits the call.
         */
        boolean success;
        /**
         * Stays null after the no-argument onSuccess and after an error, so helpers that read it
         * straight away throw on a failed call.
         */
        T value;
        /**
         * Stays 0 unless onError runs. So code != 0 means an error came back, but 0 alone can't
         * tell success from no answer.
         */
        int code;
        String msg;

        @Override
        public void onSuccess(T t) {
            success = true;
            value = t;
        }

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /** What the game's listeners heard, one line an event. */
    static class Events implements HykbIMSDKListener, HykbIMFriendShipListener, HykbIMSignalingListener {
        final List<String> heard = new ArrayList<>();

        public void onKickedOffline() { heard.add("kicked"); }
        public void onUserSigExpired() { heard.add("sigExpired"); }
        /**
         * Reads only the first element. An empty list would throw IndexOutOfBoundsException, and a
         * batch of several applications logs only its first user ID.
         */
        public void onFriendApplicationListAdded(List<HykbIMFriendApplication> list) { heard.add("applicationAdded " + list.get(0).getUserID()); }
        /**
         * Lists are logged with List.toString, so a single ID reads as [amy].
         */
        public void onFriendApplicationListDeleted(List<String> ids) { heard.add("applicationDeleted " + ids); }
        /**
         * Same first-element rule as applicationAdded.
         */
        public void onFriendListAdded(List<HykbIMFriendInfo> users) { heard.add("friendAdded " + users.get(0).getUserID()); }
        public void onFriendListDeleted(List<String> ids) { heard.add("friendDeleted " + ids); }
        public void onReceiveNewInvitation(String id, String inviter, String group, List<String> invitees, String data) { heard.add("invited " + id + " " + inviter + " " + data); }
        public void onInviteeAccepted(String id, String invitee, String data) { heard.add("accepted " + id + " " + invitee); }
        public void onInviteeRejected(String id, String invitee, String data) { heard.add("rejected " + id + " " + invitee); }
        public void onInvitationCancelled(String id, String inviter, String data) { heard.add("cancelled " + id + " " + inviter); }
        public void onInvitationTimeout(String id, List<String> invitees) { heard.add("timeout " + id + " " + invitees); }
    }

    @Before
    public void initIm() {
        // Also called by hand in releaseRemovesListenersAndEndsTheSdkSession to start a fresh
        // session after release.
        CommonMananger.getInstance().setContext(RuntimeEnvironment.getApplication());
        IMManager.getInstance().init(new InitParams(1400000001));
    }

    @After
    public void releaseIm() {
        // releaseRemovesListenersAndEndsTheSdkSession shows that this also logs out and stops the
        // game's listeners from hearing anything.
        manager.release();
    }

    private static Result<HykbIMUserInfo> login(String uid) {
        Result<HykbIMUserInfo> result = new Result<>();
        // The listener is installed before the event is forwarded, and callers read the Result
        // right after forwardEvent returns. So these tests depend on the login answer arriving
        // synchronously.
        IMManager.getInstance().userInfoListener = result;
        // The token is derived from the uid, for example token-ann for ann.
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.login(uid, "token-" + uid));
        return result;
    }

    private static void logout() {
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.logout());
    }

    private static List<String> ids(List<? extends Object> users) {
        List<String> ids = new ArrayList<>();
        for (Object user : users) {
            // Only HykbIMFriendInfo and HykbIMUserStatus are handled. Any other element type fails
            // the cast with ClassCastException.
            ids.add(user instanceof HykbIMFriendInfo ? ((HykbIMFriendInfo) user).getUserID() : ((HykbIMUserStatus) user).getUserID());
        }
        return ids;
    }

    private static List<String> friends() {
        Result<List<HykbIMFriendInfo>> result = new Result<>();
        FriendManager.getFriendList2(result);
        // A failed call leaves value null, and ids then throws NullPointerException, so call this
        // only while logged in.
        return ids(result.value);
    }

    private static List<HykbIMFriendApplication> applications() {
        Result<HykbIMFriendApplicationResult> result = new Result<>();
        FriendManager.getFriendApplications(result);
        // Tests take get(0) from this list, which is only meaningful while the logged-in user has
        // exactly one pending application.
        return result.value.getHykbIMFriendApplicationList();
    }

    @Test
    public void loginEventsLogInAnswerRepeatsFromTheCacheAndLogOut() {
        Result<HykbIMUserInfo> first = login("ann");
        assertEquals("ann", first.value.getUserID());
        assertTrue(HykbIMManager.isLoggedIn());

        // A second login with the same uid is answered from the cached profile. The log count
        // below shows that the SDK login ran only once.
        Result<HykbIMUserInfo> again = login("ann");
        assertEquals("ann", again.value.getUserID());
        Result<HykbIMUserInfo> noUid = new Result<>();
        IMManager.getInstance().userInfoListener = noUid;
        // An empty uid with a new token is also answered with the cached ann profile, and it
        // leaves the current user unchanged.
        HykbIMManager.forwardEvent(HykbIM.HykbIMEvent.login("", "new-token"));
        assertEquals("ann", noUid.value.getUserID());
        assertEquals("ann", IMManager.getInstance().getUserId());
        assertEquals(1, ShadowLog.getLogsForTag("HykbIMManager").stream().filter(item -> item.msg.equals("login ann")).count());

        // Logout clears the login flag, the user ID and the cached profile.
        logout();
        assertFalse(HykbIMManager.isLoggedIn());
        assertNull(IMManager.getInstance().getUserId());
        assertNull(UserInfoManager.UserInfoManagerHolder.instance.getUserInfo());
    }

    @Test
    public void friendRequestAcceptedSearchedAndDeletedBothWays() {
        // Logging bob in and out once registers him with the service. Without it, addFriend would
        // get the service's user-not-found code 30002.
        login("bob");
        logout();
        login("amy");
        Result<HykbIMFriendOperationResult> tooLong = new Result<>();
        // A 31-character wording is rejected with 600001, a game-layer code rather than one of the
        // service's 3000x codes, so this check runs before the SDK is called.
        FriendManager.addFriend2("bob", "0123456789012345678901234567890", tooLong);
        assertEquals(600001, tooLong.code);
        Result<HykbIMFriendOperationResult> self = new Result<>();
        // Adding oneself gives the game layer's 600002, not the service's 30001, so this check
        // also runs first.
        FriendManager.addFriend2("amy", "hi", self);
        assertEquals(600002, self.code);
        Result<HykbIMFriendOperationResult> sent = new Result<>();
        FriendManager.addFriend2("bob", "hi", sent);
        // Result code 0 means the service stored a pending application from amy to bob.
        assertEquals(0, sent.value.getResultCode());
        logout();

        login("bob");
        // Set after bob logs in, so only the accept below is heard.
        manager.setFriendListener(events);
        HykbIMFriendApplication application = applications().get(0);
        assertEquals("amy", application.getUserID());
        assertEquals("hi", application.getAddWording());
        Result<HykbIMFriendOperationResult> accepted = new Result<>();
        // The asserted order follows the service: it reports the application deleted first, then
        // the new friend. friendAdded appears only because the accept also adds amy back.
        FriendManager.acceptFriendApplication2(application, accepted);
        assertEquals("amy", accepted.value.getUserID());
        assertEquals(Arrays.asList("applicationDeleted [amy]", "friendAdded amy"), events.heard);
        assertEquals(Collections.singletonList("amy"), friends());
        Result<List<HykbIMFriendInfo>> found = new Result<>();
        // Matches part of the user ID: am finds amy.
        FriendManager.searchFriends2("am", found);
        assertEquals(Collections.singletonList("amy"), ids(found.value));
        logout();

        login("amy");
        // Agree-and-add made the friendship two-way, so amy also has bob.
        assertEquals(Collections.singletonList("bob"), friends());
        Result<List<HykbIMFriendOperationResult>> deleted = new Result<>();
        // One result per requested ID, in request order. bob is removed with code 0, and nobody,
        // never a friend, gets a non-zero code.
        FriendManager.deleteFriends(Arrays.asList("bob", "nobody"), deleted);
        assertEquals(0, deleted.value.get(0).getResultCode());
        assertTrue(deleted.value.get(1).getResultCode() != 0);
        assertTrue(friends().isEmpty());
        logout();
        login("bob");
        // bob's list is empty too, so deleteFriends removed the friendship from both sides.
        assertTrue(friends().isEmpty());
    }

    @Test
    public void searchKeepsOnlyTwoWayFriends() {
        login("cat");
        logout();
        login("cody");
        // A null wording is accepted.
        FriendManager.addFriend2("cat", null, new Result<>());
        logout();
        login("cat");
        // Accepted without adding back, as only the SDK can: cody has cat, cat hasn't cody.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(applications().get(0), 0, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            public void onSuccess(V2TIMFriendOperationResult result) { }
            public void onError(int code, String desc) { }
        });
        logout();
        login("cody");
        // cody's list still holds cat, one way only.
        assertEquals(Collections.singletonList("cat"), friends());
        Result<List<HykbIMFriendInfo>> found = new Result<>();
        FriendManager.searchFriends2("cat", found);
        // The search succeeds but returns an empty list. The service returned cat with the
        // in-my-friend-list relation, so the game layer drops one-way matches.
        assertTrue(found.success && found.value.isEmpty());
    }

    @Test
    public void refusedAndDeletedApplicationsDisappear() {
        login("dee");
        logout();
        login("dan");
        // An empty wording is allowed, unlike the 31-character one.
        FriendManager.addFriend2("dee", "", new Result<>());
        logout();
        login("don");
        FriendManager.addFriend2("dee", "", new Result<>());
        logout();
        login("dee");
        List<HykbIMFriendApplication> received = applications();
        // Two applications, from dan and from don. dee has sent none, so every entry here is a
        // received one.
        assertEquals(2, received.size());
        Result<HykbIMFriendOperationResult> refused = new Result<>();
        // Refusing and deleting both take the application out of the service without creating a
        // friendship, as the last two asserts check.
        FriendManager.refuseFriendApplication2(received.get(0), refused);
        Result<Object> deleted = new Result<>();
        FriendManager.deleteFriendApplication2(received.get(1), deleted);
        assertTrue(refused.success && deleted.success);
        assertTrue(applications().isEmpty());
        assertTrue(friends().isEmpty());
    }

    @Test
    public void profilesAndStatuses() {
        login("eve");
        logout();
        login("eli");
        Result<HykbIMUserInfo> profile = new Result<>();
        // eve's profile can be fetched while eli is logged in, because logging eve in once
        // registered her.
        UserInfoManager.UserInfoManagerHolder.instance.fetchUserInfo("eve", profile);
        assertEquals("eve", profile.value.getUserID());
        Result<List<HykbIMUserInfo>> profiles = new Result<>();
        UserInfoManager.fetchUserInfoList(Arrays.asList("eli", "eve"), profiles);
        assertEquals(2, profiles.value.size());

        Result<Object> set = new Result<>();
        // Only the custom status is filled. In the fetches below, eli reads as online and eve, who
        // is logged out, as offline.
        UserInfoManager.setSelfStatus2(new HykbIMUserStatus(null, 0, "in battle", null), set);
        assertTrue(set.success);
        Result<HykbIMUserStatus> status = new Result<>();
        UserInfoManager.fetchUserStatus("eli", status);
        assertEquals(V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE, status.value.getStatusType());
        assertEquals("in battle", status.value.getCustomStatus());
        Result<List<HykbIMUserStatus>> statuses = new Result<>();
        UserInfoManager.fetchUserStatusList(Arrays.asList("eli", "eve"), statuses);
        // Statuses come back in request order.
        assertEquals(Arrays.asList("eli", "eve"), ids(statuses.value));
        assertEquals(V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE, statuses.value.get(1).getStatusType());
    }

    @Test
    public void invitationsAreCancelledAnsweredOrTimedOut() {
        login("fay");
        logout();
        login("fin");
        manager.setSignalingListener(events);
        Result<Object> self = new Result<>();
        // Inviting oneself returns an empty invitation ID and reports 600003 to the callback.
        assertEquals("", SignalingManager.inviteUser("fin", "play?", self));
        assertEquals(600003, self.code);

        Result<Object> cancelled = new Result<>();
        // inviteUser returns the ID that cancel, accept and reject take.
        SignalingManager.cancelInvitation(SignalingManager.inviteUser("fay", "play?", new Result<>()), "", cancelled);
        assertTrue(cancelled.success);
        String toAccept = SignalingManager.inviteUser("fay", "play?", new Result<>());
        String toReject = SignalingManager.inviteUser("fay", "play?", new Result<>());
        logout();
        login("fay");
        Result<Object> accepted = new Result<>();
        // fay answers after the logins switch, so an invitation outlives the inviter's session.
        SignalingManager.acceptInvitation(toAccept, "", accepted);
        Result<Object> rejected = new Result<>();
        SignalingManager.rejectInvitation(toReject, "", rejected);
        Result<Object> again = new Result<>();
        // Rejecting the same invitation a second time fails.
        SignalingManager.rejectInvitation(toReject, "", again);
        assertTrue(accepted.success && rejected.success);
        assertFalse(again.success);
        logout();

        login("fin");
        String unanswered = SignalingManager.inviteUser("fay", "play?", new Result<>());
        // The invitation timeout is driven by the main looper, so it fires only when the clock is
        // advanced, here by 61 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Only the timeout is heard. The earlier cancel, accept and reject added nothing to heard.
        assertEquals(Collections.singletonList("timeout " + unanswered + " [fay]"), events.heard);
    }

    @Test
    public void releaseRemovesListenersAndEndsTheSdkSession() {
        login("gus");
        manager.setFriendListener(events);
        // The same listener is set twice, yet after one release the accept at the end of this test
        // still reaches nothing.
        manager.setFriendListener(events);
        manager.release();
        assertFalse(HykbIMManager.isLoggedIn());
        Result<List<HykbIMFriendInfo>> list = new Result<>();
        FriendManager.getFriendList2(list);
        // release also ended the SDK session, so the friend list call fails.
        assertTrue(list.code != 0);

        // Re-initialises by hand, because @Before ran only once for this test.
        initIm();
        login("gil");
        logout();
        login("gus");
        FriendManager.addFriend2("gil", "", new Result<>());
        logout();
        login("gil");
        FriendManager.acceptFriendApplication2(applications().get(0), new Result<>());
        // heard stays empty: the listener set before release hears nothing from the new session.
        assertTrue(events.heard.isEmpty());
    }

    @Test
    public void sdkAndSignalingEventsReachTheGamesListeners() {
        login("hal");
        manager.setSdkListener(events);
        manager.setSignalingListener(events);
        manager.setFriendListener(events);
        UserInfoManager profiles = UserInfoManager.UserInfoManagerHolder.instance;

        V2TIMUserFullInfo updated = new V2TIMUserFullInfo();
        updated.setUserID("hal");
        updated.setNickName("Hal");
        // Calls the manager's own SDK listener directly, as the SDK would. A self-info update
        // replaces the cached profile and is not passed on to Events.
        manager.sdkListener.onSelfInfoUpdated(updated);
        assertEquals("Hal", profiles.getUserInfo().getNickName());
        manager.sdkListener.onKickedOffline();
        manager.sdkListener.onUserSigExpired();
        // After kicked-offline and sig-expired, the cached profile is gone.
        assertNull(profiles.getUserInfo());

        // Cloned from an empty SDK application, so the user ID is null and logs as
        // applicationAdded null.
        manager.friendListener.onFriendApplicationListAdded(Collections.singletonList(HykbIMFriendApplication.clone(new V2TIMFriendApplication())));
        manager.friendListener.onFriendListDeleted(Collections.singletonList("ivy"));
        manager.signalingListener.onReceiveNewInvitation("i1", "ivy", null, Collections.singletonList("hal"), "play?");
        manager.signalingListener.onInviteeAccepted("i2", "ivy", "");
        manager.signalingListener.onInviteeRejected("i3", "ivy", "");
        manager.signalingListener.onInvitationCancelled("i4", "ivy", "");
        // heard follows the order of the calls, and the self-info update added nothing to it.
        assertEquals(Arrays.asList("kicked", "sigExpired", "applicationAdded null", "friendDeleted [ivy]",
                "invited i1 ivy play?", "accepted i2 ivy", "rejected i3 ivy", "cancelled i4 ivy"), events.heard);
    }
}
