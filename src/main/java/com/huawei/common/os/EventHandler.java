package com.huawei.common.os;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler of the main (UI) thread: work posted here runs on the main thread.
 */
public final class EventHandler extends Handler {

    private static EventHandler ins;

    private EventHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized EventHandler getIns() {
        if (ins == null) {
            ins = new EventHandler();
        }
        return ins;
    }
}
