/*
 * Immutable snapshot of one user's status: ID, status type, custom text and online devices. The
 * fields are final, but getOnlineDevices returns the stored list object itself.
 */
package com.m3839.sdk.im.bean;

import java.util.List;

public class HykbIMUserStatus {

    private final String userID;
    private final int statusType;
    private final String customStatus;
    private final List<String> onlineDevices;

    public HykbIMUserStatus(String userID, int statusType, String customStatus, List<String> onlineDevices) {
        this.userID = userID;
        this.statusType = statusType;
        this.customStatus = customStatus;
        this.onlineDevices = onlineDevices;
    }

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getCustomStatus() {
        return customStatus;
    }

    public List<String> getOnlineDevices() {
        return onlineDevices;
    }
}
