// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.relationship.FriendApplication;
import com.tencent.imsdk.relationship.FriendApplicationResult;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendApplicationResult {
    private FriendApplicationResult friendApplicationResult = new FriendApplicationResult();

    public void setFriendApplicationResult(FriendApplicationResult friendApplicationResult) {
        this.friendApplicationResult = friendApplicationResult;
    }

    public List<V2TIMFriendApplication> getFriendApplicationList() {
        List<V2TIMFriendApplication> list = new ArrayList<>();
        for (FriendApplication application : friendApplicationResult.friendApplicationList) {
            V2TIMFriendApplication item = new V2TIMFriendApplication();
            item.setFriendApplication(application);
            list.add(item);
        }
        return list;
    }
}
