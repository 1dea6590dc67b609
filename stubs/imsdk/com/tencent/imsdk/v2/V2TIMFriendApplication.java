// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.relationship.FriendApplication;

public class V2TIMFriendApplication {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;

    private FriendApplication friendApplication = new FriendApplication();

    public void setFriendApplication(FriendApplication friendApplication) {
        this.friendApplication = friendApplication;
    }

    /** The other party: the applicant for COME_IN, the one asked for SEND_OUT. */
    public String getUserID() { return friendApplication.userID; }
    public String getAddWording() { return friendApplication.addWording; }
    public int getType() { return friendApplication.type; }
}
