package com.huawei.push.maahandler;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.proxy.Proxy;

/**
 * A push request: sent on the current link; an answer with retval 0 goes to onOk, any other
 * retval, or a request that could not go out, to onError.
 */
public abstract class PushReq implements Proxy.AckHandler {

    protected final IPushArgResult result;

    PushReq(IPushArgResult result) {
        this.result = result;
    }

    public void sendRequest(ArgMsg msg) {
        Proxy.send(msg, this);
    }

    @Override
    public void onAck(BaseMsg ack) {
        if (ack.getRetval() == 0) {
            onOk(ack);
        } else {
            onError(ack, ack.getRetval());
        }
    }

    protected abstract void onOk(BaseMsg ack);
}
