/*
 * Routes local broadcasts to the callback: only the gateway authentication error action gets
 * through, carrying the broadcast's data.
 */
package com.huawei.espace.module.login.logic;

import com.huawei.common.LocalBroadcast;

/**
 * Hands the login screen's local broadcasts to its OnLoginCallback.
 */
public class OnLoginListener {

    private final OnLoginCallback callback;

    public OnLoginListener(OnLoginCallback callback) {
        this.callback = callback;
    }

    public void onBroadcastReceive(LocalBroadcast.ReceiveData rec) {
        // Every other action is ignored, so onForceUpdate is never called from here.
        if (rec.isSameAction("com.huawei.espace.SvnAuthenticationError")) {
            callback.onSvnAuthentication(rec.data);
        }
    }
}
