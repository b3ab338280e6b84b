package com.huawei.espace.common;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Default uncaught-exception handler of the front process: logs the crash, lets the listener end
 * the session, then hands the exception on to the handler that was in place before.
 */
public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static OnCrashListener listener;

    private static CrashExceptionHandler installed;

    private final Thread.UncaughtExceptionHandler previous;

    private CrashExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /**
     * Sets the listener and installs this handler as the default one (once per process).
     */
    public static synchronized void setListener(OnCrashListener crashListener) {
        listener = crashListener;
        if (installed == null) {
            installed = new CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.error("eSpaceApp", "crash in " + thread.getName() + ": " + ex);
        OnCrashListener crashListener;
        synchronized (CrashExceptionHandler.class) {
            crashListener = listener;
        }
        try {
            if (crashListener != null) {
                crashListener.onCrash();
            }
        } catch (RuntimeException e) {
            Logger.error("eSpaceApp", "onCrash failed: " + e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
