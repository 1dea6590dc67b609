/*
 * Invitation events keyed by inviteID. A new invitation lists the inviter, group and invitees;
 * accept, reject and cancel carry one user and a data string; timeout lists the invitees.
 */
package com.m3839.sdk.im.listener;

import java.util.List;

public interface HykbIMSignalingListener {

    void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data);

    void onInviteeAccepted(String inviteID, String invitee, String data);

    void onInviteeRejected(String inviteID, String invitee, String data);

    void onInvitationCancelled(String inviteID, String inviter, String data);

    void onInvitationTimeout(String inviteID, List<String> inviteeList);
}
