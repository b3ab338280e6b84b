package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseMsg;

/**
 * The server's answer to a key exchange; after it both sides encrypt with the session key.
 */
public class PKeyExchangeAck extends BaseMsg {

    public PKeyExchangeAck(BaseMsg msg) {
        super(msg);
    }
}
