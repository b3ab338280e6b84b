/*
 * Builds the login request from account, token, device number and client type, and hands the
 * answer, as a PLoginAck, or its error to IPushArgResult.
 */
package com.huawei.push.maahandler;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PLoginAck;

/**
 * Logs the account in to the push server with its push token, from this device.
 */
public class PLoginReq extends PushReq {

    public static final String CMD = "PLogin";

    public PLoginReq(IPushArgResult result) {
        super(result);
    }

    public static ArgMsg buildArg(String account, String token, String deviceNo, String clientType) {
        return new ArgMsg(CMD).put("account", account).put("token", token).put("deviceNo", deviceNo)
                .put("clientType", clientType);
    }

    @Override
    protected void onOk(BaseMsg ack) {
        // Called only when the answer's retval is 0 (see PushReq.onAck).
        result.onLoginOk(new PLoginAck(ack));
    }

    @Override
    public void onError(BaseMsg msg, int error) {
        result.onLoginError(msg, error);
    }
}
