// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    final String userID;
    int addType;
    String addWording;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setAddType(int addType) { this.addType = addType; }
    public void setAddWording(String addWording) { this.addWording = addWording; }
}
