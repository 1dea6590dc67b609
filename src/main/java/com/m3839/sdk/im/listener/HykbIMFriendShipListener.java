/*
 * Receives friend-list changes. Additions arrive as full objects, while deletions arrive only as
 * lists of user IDs.
 */
package com.m3839.sdk.im.listener;

import com.m3839.sdk.im.bean.HykbIMFriendApplication;
import com.m3839.sdk.im.bean.HykbIMFriendInfo;

import java.util.List;

public interface HykbIMFriendShipListener {

    void onFriendApplicationListAdded(List<HykbIMFriendApplication> applicationList);

    void onFriendApplicationListDeleted(List<String> userIDList);

    void onFriendListAdded(List<HykbIMFriendInfo> users);

    void onFriendListDeleted(List<String> userIDList);
}
