/*
 * Registers one BroadcastReceiver for a set of intent actions and unregisters it again, ignoring a
 * null receiver on the way out.
 */
package com.huawei.espace.extend.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverUtil {

    public static void registerReceiver(Context context,
            String[] actions, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        // Every action goes into one filter, so the receiver fires for any of them; an empty array
        // registers a filter with no actions.
        for (int i = 0; i < actions.length; i++) {
            intentFilter.addAction(actions[i]);
        }
        context.registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

}
