package com.huawei.espace.data.proc;

/**
 * Handles the service's login broadcasts; the app's callback is set at start.
 */
public final class LoginProc {
    private static CommonCallback callback;

    private LoginProc() {
    }

    public static synchronized void setCallback(CommonCallback commonCallback) {
        callback = commonCallback;
    }
}
