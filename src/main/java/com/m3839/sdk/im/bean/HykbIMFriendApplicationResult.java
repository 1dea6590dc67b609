/*
 * Builds a subclass copy of a friend-application result by reflectively pulling its private
 * "friendApplicationResult" record into a new instance. It then exposes the application list as
 * wrapper objects. Reflection errors are only logged, which leaves the copy without the record.
 */
package com.m3839.sdk.im.bean;

import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.im.FriendApplicationWrapper;
import com.tencent.imsdk.relationship.FriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;

import java.lang.reflect.Field;
import java.util.List;

public class HykbIMFriendApplicationResult extends V2TIMFriendApplicationResult {
    public static HykbIMFriendApplicationResult clone(V2TIMFriendApplicationResult friendApplicationResult) {
        HykbIMFriendApplicationResult result = new HykbIMFriendApplicationResult();

        try {
            // getDeclaredField looks only at the source's runtime class, so the field must be
            // declared there and not on a parent class.
            Field declaredField = friendApplicationResult.getClass().getDeclaredField("friendApplicationResult");
            declaredField.setAccessible(true);

            result.setFriendApplicationResult((FriendApplicationResult) declaredField.get(friendApplicationResult));
        } catch (Exception ex) {
            LogUtils.e("HykbIMFriendApplicationResult", "e = " + ex.getMessage());
        }


        return result;
    }


    /**
     * Passes the inherited getFriendApplicationList() result to FriendApplicationWrapper for
     * conversion into HykbIMFriendApplication entries.
     */
    public List<HykbIMFriendApplication> getHykbIMFriendApplicationList() {
        return FriendApplicationWrapper.toHykbFriendApplicationList(getFriendApplicationList());
    }

}
