/*
 * Converts lists from the IM SDK's types into this library's own types, element by element in the
 * same order. Each method builds a fresh ArrayList, so callers always get a modifiable list of
 * their own.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.im.bean.HykbIMFriendApplication;
import com.m3839.sdk.im.bean.HykbIMFriendInfo;
import com.m3839.sdk.im.bean.HykbIMFriendOperationResult;
import com.m3839.sdk.im.bean.HykbIMUserStatus;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 对象列表转换为业务对象列表，null 列表转换为空列表
 */
public final class FriendApplicationWrapper {

    public static List<HykbIMFriendApplication> toHykbFriendApplicationList(List<V2TIMFriendApplication> applicationList) {
        List<HykbIMFriendApplication> list = new ArrayList<>();
        if (applicationList != null) {
            for (V2TIMFriendApplication application : applicationList) {
                // Uses HykbIMFriendApplication's static clone, whereas friend info below is cloned
                // through a new instance's clone method.
                list.add(HykbIMFriendApplication.clone(application));
            }
        }
        return list;
    }

    public static List<HykbIMFriendInfo> convertFriendInfoList(List<V2TIMFriendInfo> friendInfoList) {
        List<HykbIMFriendInfo> list = new ArrayList<>();
        if (friendInfoList != null) {
            for (V2TIMFriendInfo friendInfo : friendInfoList) {
                list.add(new HykbIMFriendInfo().clone(friendInfo));
            }
        }
        return list;
    }

    public static List<HykbIMFriendOperationResult> convertFriendOperationResults(List<V2TIMFriendOperationResult> results) {
        List<HykbIMFriendOperationResult> list = new ArrayList<>();
        if (results != null) {
            for (V2TIMFriendOperationResult result : results) {
                // Copies only the user ID, result code and result info. Each element is
                // dereferenced, so the source list must hold no null entries.
                list.add(new HykbIMFriendOperationResult(result.getUserID(), result.getResultCode(), result.getResultInfo()));
            }
        }
        return list;
    }

    public static List<HykbIMUserStatus> convertUserStatusList(List<V2TIMUserStatus> statusList) {
        List<HykbIMUserStatus> list = new ArrayList<>();
        if (statusList != null) {
            for (V2TIMUserStatus status : statusList) {
                // The online-device list from the SDK object is stored as given; no new list is
                // made here.
                list.add(new HykbIMUserStatus(status.getUserID(), status.getStatusType(), status.getCustomStatus(), status.getOnlineDevices()));
            }
        }
        return list;
    }
}
