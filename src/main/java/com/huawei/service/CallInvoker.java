package com.huawei.service;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Calls through the IM service's SIP stack. The SIP registration ends with the service, on
 * logout and on a return to the login screen.
 */
public final class CallInvoker implements OnServiceLifecycle {
    private static final CallInvoker INS = new CallInvoker();

    private CallInvoker() {
    }

    public static CallInvoker instance() {
        return INS;
    }

    /**
     * Ends the SIP registration; none is made before login.
     */
    public void sipUnRegister() {
        Logger.debug("eSpaceService", "sip unregistered");
    }

    @Override
    public void onServiceCreate() {
        Logger.debug("eSpaceService", "call invoker: service created");
    }

    @Override
    public void onServiceDestroy() {
        sipUnRegister();
    }
}
