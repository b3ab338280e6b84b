/*
 * Logs a failed request's code and tells the one registered listener, if any; the listener gets no
 * code, only the fact of the failure.
 */
package com.huawei.espace.common;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Where failed requests are reported; the listener (the application) tells the user.
 */
public final class RequestErrorCodeHandler {

    private static final RequestErrorCodeHandler INS = new RequestErrorCodeHandler();

    private static OnRequestError listener;

    private RequestErrorCodeHandler() {
    }

    public static RequestErrorCodeHandler getIns() {
        return INS;
    }

    public static synchronized void setListener(OnRequestError onRequestError) {
        listener = onRequestError;
    }

    public void handleReqErrorCode(int code) {
        Logger.warn("eSpaceApp", "request error " + code);
        OnRequestError l;
        // The listener is read under the same class lock that setListener takes, then called
        // outside that lock, so the callback never runs while the lock is held.
        synchronized (RequestErrorCodeHandler.class) {
            l = listener;
        }
        if (l != null) {
            l.onRequestError();
        }
    }
}
