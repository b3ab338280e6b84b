/*
 * Static wrappers over android.util.Log; each passes the message through String.valueOf, so a null
 * message is logged as "null" instead of being passed on.
 */
package com.huawei.ecs.mtk.log;

import android.util.Log;

/**
 * The app's log: every call goes to android.util.Log under the tag the caller names. Calls that
 * name no tag log under DEFAULT_TAG.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "eSpaceApp";

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Uses the throwable's toString as the message and also passes the throwable, so its stack
     * trace is logged.
     */
    public static void debug(String tag, Throwable tr) {
        Log.d(tag, String.valueOf(tr), tr);
    }

    public static void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The error-level form of the throwable overload; Proxy and TimerManager log caught exceptions
     * through it.
     */
    public static void error(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }
}
