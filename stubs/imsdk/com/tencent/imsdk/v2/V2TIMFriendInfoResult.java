// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private final V2TIMFriendInfo friendInfo;
    private final int relation;

    V2TIMFriendInfoResult(V2TIMFriendInfo friendInfo, int relation) {
        this.friendInfo = friendInfo;
        this.relation = relation;
    }

    public V2TIMFriendInfo getFriendInfo() { return friendInfo; }
    public int getRelation() { return relation; }
}
