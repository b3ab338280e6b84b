package com.huawei.push.maahandler;

import com.huawei.ecs.mip.msg.PushNotify;

/**
 * Gets what happens on the push connection.
 */
public interface IPushCallBack {
    /**
     * The connection is up (true), or no address of the group could be reached (false).
     */
    void connectedNotify(boolean connectFlag);

    /**
     * The open connection was lost.
     */
    void connectUnreachable();

    void onPushNotify(PushNotify notify);

    /**
     * The version of the push protocol this client speaks; sent in front of every message.
     */
    int getTCPVersion();

    void tcpConnectedAddress(String ip);
}
