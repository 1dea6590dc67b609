/*
 * Copies a full user profile field by field through public getters and setters into a new subclass
 * instance. No reflection is used, so this method carries over only these ten fields.
 */
package com.m3839.sdk.im.bean;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class HykbIMUserInfo extends V2TIMUserFullInfo {
    public static HykbIMUserInfo clone(V2TIMUserFullInfo other){
        HykbIMUserInfo thisInfo = new HykbIMUserInfo();
        thisInfo.setUserID(other.getUserID());
        thisInfo.setBirthday(other.getBirthday());
        thisInfo.setCustomInfo(other.getCustomInfo());

        thisInfo.setGender(other.getGender());
        thisInfo.setLevel(other.getLevel());

        thisInfo.setAllowType(other.getAllowType());
        thisInfo.setFaceUrl(other.getFaceUrl());
        thisInfo.setNickName(other.getNickName());
        thisInfo.setRole(other.getRole());
        thisInfo.setSelfSignature(other.getSelfSignature());

        return thisInfo;
    }

    /**
     * The three overrides only delegate to the parent getters and change no behavior.
     */
    @Override
    public String getFaceUrl() {
        return super.getFaceUrl();
    }

    @Override
    public String getNickName() {
        return super.getNickName();
    }

    @Override
    public String getUserID() {
        return super.getUserID();
    }
}
