package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseMsg;

/**
 * The server's answer to a version check: the session id and its RSA public key (Base64, X.509).
 */
public class PCheckVersionAck extends BaseMsg {

    public PCheckVersionAck(BaseMsg msg) {
        super(msg);
    }

    public int getSessionid() {
        return getInt("sessionid");
    }

    public String getKey() {
        return getString("key");
    }
}
