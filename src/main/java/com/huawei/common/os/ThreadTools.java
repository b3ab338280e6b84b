/*
 * Starts a named thread and returns it for the caller to join or interrupt.
 */
package com.huawei.common.os;

/**
 * Starts one-off named threads.
 */
public final class ThreadTools {

    private ThreadTools() {
    }

    public static Thread start(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.start();
        return thread;
    }
}
