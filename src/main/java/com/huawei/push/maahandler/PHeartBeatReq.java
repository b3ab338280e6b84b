/*
 * Builds and handles the heartbeat request; any retval other than 0 goes to onHeartBeatError.
 */
package com.huawei.push.maahandler;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;

/**
 * Keeps the logged-in push session alive.
 */
public class PHeartBeatReq extends PushReq {

    public static final String CMD = "PHeartBeat";

    public PHeartBeatReq(IPushArgResult result) {
        super(result);
    }

    /**
     * The heartbeat carries only the account.
     */
    public static ArgMsg buidlArg(String account) {
        return new ArgMsg(CMD).put("account", account);
    }

    @Override
    protected void onOk(BaseMsg ack) {
        result.onHeatBeatOk();
    }

    @Override
    public void onError(BaseMsg msg, int error) {
        // Only the error code is passed on; the answer message is dropped.
        result.onHeartBeatError(error);
    }
}
