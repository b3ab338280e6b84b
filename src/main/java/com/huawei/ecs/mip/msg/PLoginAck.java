package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseMsg;

/**
 * The server's answer to a push login: the heartbeat interval it wants, in seconds.
 */
public class PLoginAck extends BaseMsg {

    public PLoginAck(BaseMsg msg) {
        super(msg);
    }

    public int getHeartbeat() {
        return getInt("heartbeat");
    }
}
