package com.huawei.espace.common;

/**
 * Told by {@link CrashExceptionHandler} when an uncaught exception ends the app.
 */
public interface OnCrashListener {
    void onCrash();
}
