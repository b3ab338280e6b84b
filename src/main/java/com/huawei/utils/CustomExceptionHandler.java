package com.huawei.utils;

/**
 * Base of the app's uncaught-exception handlers: passes the exception on to the default handler
 * that was set when this one was made, or ends the process when there was none.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
