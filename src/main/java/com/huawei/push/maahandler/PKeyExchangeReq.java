/*
 * Builds the key-exchange request and hands its answer, as a PKeyExchangeAck, or its error to
 * IPushArgResult.
 */
package com.huawei.push.maahandler;

import android.util.Base64;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PKeyExchangeAck;

/**
 * Gives the server the session key material, encrypted with its public key (sent in Base64).
 */
public class PKeyExchangeReq extends PushReq {

    public static final String CMD = "PKeyExchange";

    public PKeyExchangeReq(IPushArgResult result) {
        super(result);
    }

    public static ArgMsg buildArg(String account, byte[] encryptKey) {
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the message field.
        return new ArgMsg(CMD).put("account", account).put("key", Base64.encodeToString(encryptKey, Base64.NO_WRAP));
    }

    @Override
    protected void onOk(BaseMsg ack) {
        result.onKeyExchangeOk(new PKeyExchangeAck(ack));
    }

    @Override
    public void onError(BaseMsg msg, int error) {
        // The error is the answer's retval, or Proxy.ERR_LINK when the request did not go out.
        result.onKeyExchangeError(msg, error);
    }
}
