/*
 * Immutable result of one friend operation for one user: the user ID, plus the SDK's result code
 * and result text. Example prints getResultInfo as the outcome of a friend request.
 */
package com.m3839.sdk.im.bean;

public class HykbIMFriendOperationResult {

    private final String userID;
    private final int resultCode;
    private final String resultInfo;

    public HykbIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
