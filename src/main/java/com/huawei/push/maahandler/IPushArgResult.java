package com.huawei.push.maahandler;

import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PCheckVersionAck;
import com.huawei.ecs.mip.msg.PKeyExchangeAck;
import com.huawei.ecs.mip.msg.PLoginAck;

/**
 * Gets the results of the push requests: the answer when its retval is 0, else the error (the
 * answer's retval, or Proxy.ERR_LINK when the request could not go out).
 */
public interface IPushArgResult {
    void onCheckVersionOK(PCheckVersionAck ack);

    void onCheckVersionError(BaseMsg baseMsg, int error);

    void onKeyExchangeOk(PKeyExchangeAck ack);

    void onKeyExchangeError(BaseMsg baseMsg, int error);

    void onLoginOk(PLoginAck ack);

    void onLoginError(BaseMsg baseMsg, int error);

    void onHeatBeatOk();

    void onHeartBeatError(int error);
}
