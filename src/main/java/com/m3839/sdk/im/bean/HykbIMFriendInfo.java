/*
 * Fills an existing friend-info subclass from another friend info. User ID, custom info and remark
 * go through public setters, then the private "friendInfo" record is copied through reflection.
 */
package com.m3839.sdk.im.bean;

import com.m3839.sdk.common.util.LogUtils;
import com.tencent.imsdk.relationship.FriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.lang.reflect.Field;

public class HykbIMFriendInfo extends V2TIMFriendInfo {

    /**
     * Unlike the static clones elsewhere, this instance method overwrites and returns this rather
     * than creating a new object.
     */
    public HykbIMFriendInfo clone(V2TIMFriendInfo friendInfo) {
        this.setUserID(friendInfo.getUserID());
        this.setFriendCustomInfo(friendInfo.getFriendCustomInfo());
        this.setFriendRemark(friendInfo.getFriendRemark());

        try {
            Field declaredField = friendInfo.getClass().getDeclaredField("friendInfo");
            declaredField.setAccessible(true);

            this.setFriendInfo((FriendInfo) declaredField.get(friendInfo));
        } catch (Exception ex) {
            LogUtils.e("HykbIMFriendInfo", "e = " + ex.getMessage());
        }
        return this;
    }
}
