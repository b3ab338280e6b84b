package com.huawei.opentup;

import com.huawei.common.LocalBroadcast;
import com.huawei.concurrent.ThreadManager;
import com.huawei.espace.framework.Services;
import com.huawei.msghandler.maabusiness.InviteToGroupRequester;
import com.huawei.service.ServiceProxy;

/**
 * Group requests through the IM service, off the UI thread.
 */
public class TupImGroup implements ITupImGroup {

    @Override
    public void requestJoinGroup(InviteToGroupRequester.Builder builder) {
        final InviteToGroupRequester request = builder.build();
        final ServiceProxy service = Services.getService();
        if (service == null) {
            // not connected to the IM service: the request fails as if the server were unreachable
            LocalBroadcast.ReceiveData data = new LocalBroadcast.ReceiveData();
            data.action = "com.huawei.espace.service.inviteto_join_group";
            data.result = 0;
            LocalBroadcast.getIns().sendBroadcast(data.action, data);
            return;
        }
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                service.inviteToGroup(request);
            }
        });
    }
}
