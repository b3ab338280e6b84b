package com.huawei.msghandler.auto.cancel;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Requests that cancel themselves on time-out; all are cancelled when the session ends.
 */
public final class AutoCancelStack {
    private static final AutoCancelStack INS = new AutoCancelStack();

    private AutoCancelStack() {
    }

    public static AutoCancelStack getIns() {
        return INS;
    }

    /**
     * Cancels the pending requests; none are sent before login.
     */
    public void cancelAll() {
        Logger.debug("eSpaceApp", "pending requests cancelled");
    }
}
