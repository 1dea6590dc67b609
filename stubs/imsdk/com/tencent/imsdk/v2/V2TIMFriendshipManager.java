// Stand-in for the IM SDK (stubs/, see README): the in-memory service's friendships and
// applications. Listeners added here hear what this process's own calls cause.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.relationship.FriendApplication;
import com.tencent.imsdk.relationship.FriendApplicationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    /** friends.get(a): the users in a's friend list. */
    private final Map<String, Set<String>> friends = new HashMap<>();
    /** Pending applications, each {from, to, wording}. */
    private final List<String[]> applications = new ArrayList<>();
    private final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    public void addFriendListener(V2TIMFriendshipListener listener) {
        listeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub always files a pending application. The real SDK adds the friend at once when the
     * other user allows anyone to add them, which never happens here.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String me = V2TIMManager.loginUser;
        String other = application.userID;
        int code = 0;
        String info = "application sent";
        if (me.equals(other)) {
            code = 30001;
            info = "cannot add yourself";
        } else if (!V2TIMManager.users.containsKey(other)) {
            code = 30002;
            info = "user not found";
        } else if (friendsOf(me).contains(other)) {
            code = 30003;
            info = "already a friend";
        } else {
            applications.remove(find(me, other));
            applications.add(new String[]{me, other, application.addWording});
        }
        callback.onSuccess(new V2TIMFriendOperationResult(other, code, info));
    }

    /** The logged-in user's applications, received (COME_IN) and sent (SEND_OUT). */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String me = V2TIMManager.loginUser;
        FriendApplicationResult data = new FriendApplicationResult();
        for (String[] pending : applications) {
            FriendApplication application = new FriendApplication();
            application.addWording = pending[2];
            if (pending[1].equals(me)) {
                application.userID = pending[0];
                application.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
            } else if (pending[0].equals(me)) {
                application.userID = pending[1];
                application.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
            } else {
                continue;
            }
            data.friendApplicationList.add(application);
        }
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        result.setFriendApplicationResult(data);
        callback.onSuccess(result);
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String[] pending = received(application, callback);
        if (pending == null) {
            return;
        }
        String me = V2TIMManager.loginUser;
        String applicant = pending[0];
        friendsOf(applicant).add(me);
        boolean both = responseType == V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD;
        if (both) {
            friendsOf(me).add(applicant);
        }
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendApplicationListDeleted(Collections.singletonList(applicant));
            if (both) {
                listener.onFriendListAdded(Collections.singletonList(friendInfo(applicant)));
            }
        }
        callback.onSuccess(new V2TIMFriendOperationResult(applicant, 0, "accepted"));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String[] pending = received(application, callback);
        if (pending == null) {
            return;
        }
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendApplicationListDeleted(Collections.singletonList(pending[0]));
        }
        callback.onSuccess(new V2TIMFriendOperationResult(pending[0], 0, "refused"));
    }

    public void deleteFriendApplication(V2TIMFriendApplication application, V2TIMCallback callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String me = V2TIMManager.loginUser;
        String other = application.getUserID();
        String[] pending = application.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT
                ? find(me, other) : find(other, me);
        if (pending == null) {
            callback.onError(V2TIMManager.ERR_INVALID, "no such application");
            return;
        }
        applications.remove(pending);
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendApplicationListDeleted(Collections.singletonList(other));
        }
        callback.onSuccess();
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String friend : friendsOf(V2TIMManager.loginUser)) {
            list.add(friendInfo(friend));
        }
        callback.onSuccess(list);
    }

    /** Searches the logged-in user's friend list; each result tells whether the friendship goes both ways. */
    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String me = V2TIMManager.loginUser;
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        for (String friend : friendsOf(me)) {
            String nickName = V2TIMManager.users.get(friend).getNickName();
            // param.searchRemark is ignored here, so a friend's remark never matches, unlike the
            // real SDK, which also searches remarks when asked to.
            for (String keyword : param.keywordList) {
                if ((param.searchUserID && friend.contains(keyword))
                        || (param.searchNickName && nickName != null && nickName.contains(keyword))) {
                    int relation = friendsOf(friend).contains(me)
                            ? V2TIMFriendInfo.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                            : V2TIMFriendInfo.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
                    list.add(new V2TIMFriendInfoResult(friendInfo(friend), relation));
                    break;
                }
            }
        }
        callback.onSuccess(list);
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.refused(callback)) {
            return;
        }
        String me = V2TIMManager.loginUser;
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (String userID : userIDList) {
            if (friendsOf(me).remove(userID)) {
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                    friendsOf(userID).remove(me);
                }
                deleted.add(userID);
                results.add(new V2TIMFriendOperationResult(userID, 0, "deleted"));
            } else {
                results.add(new V2TIMFriendOperationResult(userID, 30004, "not a friend"));
            }
        }
        if (!deleted.isEmpty()) {
            for (V2TIMFriendshipListener listener : listeners) {
                listener.onFriendListDeleted(deleted);
            }
        }
        callback.onSuccess(results);
    }

    /** Takes out the application the logged-in user received from the application's user, or reports why not. */
    private String[] received(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.refused(callback)) {
            return null;
        }
        String[] pending = find(application.getUserID(), V2TIMManager.loginUser);
        if (pending == null) {
            callback.onError(V2TIMManager.ERR_INVALID, "no such application");
            return null;
        }
        applications.remove(pending);
        return pending;
    }

    private String[] find(String from, String to) {
        for (String[] pending : applications) {
            if (pending[0].equals(from) && pending[1].equals(to)) {
                return pending;
            }
        }
        return null;
    }

    private Set<String> friendsOf(String userID) {
        Set<String> set = friends.get(userID);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(userID, set);
        }
        return set;
    }

    private static V2TIMFriendInfo friendInfo(String userID) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(userID);
        return info;
    }
}
