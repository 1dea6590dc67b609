// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.relationship.FriendInfo;

import java.util.HashMap;

public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;

    private FriendInfo friendInfo = new FriendInfo();

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public String getUserID() { return friendInfo.userID; }
    public void setUserID(String userID) { friendInfo.userID = userID; }
    public String getFriendRemark() { return friendInfo.friendRemark; }
    public void setFriendRemark(String friendRemark) { friendInfo.friendRemark = friendRemark; }
    public HashMap<String, byte[]> getFriendCustomInfo() { return friendInfo.friendCustomInfo; }
    public void setFriendCustomInfo(HashMap<String, byte[]> customInfo) { friendInfo.friendCustomInfo = customInfo; }
}
