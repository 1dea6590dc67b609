// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.relationship;

import java.util.HashMap;

public class FriendInfo {
    public String userID;
    public String friendRemark;
    public HashMap<String, byte[]> friendCustomInfo;
}
