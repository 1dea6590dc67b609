// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.relationship;

public class FriendApplication {
    public String userID;
    public String addWording;
    public int type;
}
