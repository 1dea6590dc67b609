// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.relationship;

import java.util.ArrayList;
import java.util.List;

public class FriendApplicationResult {
    public final List<FriendApplication> friendApplicationList = new ArrayList<>();
}
