package com.huawei.opentup;

import com.huawei.msghandler.maabusiness.InviteToGroupRequester;

/**
 * Group requests to the IM server.
 */
public interface ITupImGroup {

    /**
     * Sends the join (or invite) request; the answer comes as the local broadcast
     * "com.huawei.espace.service.inviteto_join_group".
     */
    void requestJoinGroup(InviteToGroupRequester.Builder builder);
}
