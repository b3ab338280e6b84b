/*
 * Sends an intent as a broadcast through LocContext's context, so callers need no Context of their
 * own.
 */
package com.huawei.dispatcher;

import android.content.Intent;

import com.huawei.common.res.LocContext;

/**
 * Sends the app's system broadcasts.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void sendCommonBroadcast(Intent intent) {
        LocContext.getContext().sendBroadcast(intent);
    }
}
