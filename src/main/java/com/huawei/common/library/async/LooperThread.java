package com.huawei.common.library.async;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * A started thread with its own looper: work posted to a handler on getLooper() runs on it.
 */
public class LooperThread {
    private final HandlerThread thread;

    public LooperThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
    }

    public Looper getLooper() {
        return thread.getLooper();
    }
}
