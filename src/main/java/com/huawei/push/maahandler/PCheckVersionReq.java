package com.huawei.push.maahandler;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PCheckVersionAck;

/**
 * First request on a new connection: the server checks the client's protocol version and answers
 * with a session id and its public key.
 */
public class PCheckVersionReq extends PushReq {

    public static final String CMD = "PCheckVersion";

    public PCheckVersionReq(IPushArgResult result) {
        super(result);
    }

    public static ArgMsg buildArg(String account, String language) {
        return new ArgMsg(CMD).put("account", account).put("language", language);
    }

    @Override
    protected void onOk(BaseMsg ack) {
        result.onCheckVersionOK(new PCheckVersionAck(ack));
    }

    @Override
    public void onError(BaseMsg msg, int error) {
        result.onCheckVersionError(msg, error);
    }
}
