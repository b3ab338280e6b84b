package com.huawei.espace.data.proc;

/**
 * Handles the service's common broadcasts; the app's callback is set at start.
 */
public final class CommonProc {
    private static CommonCallback callback;

    private CommonProc() {
    }

    public static synchronized void setCallback(CommonCallback commonCallback) {
        callback = commonCallback;
    }
}
