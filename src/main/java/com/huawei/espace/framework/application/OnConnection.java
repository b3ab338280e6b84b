/*
 * Only logs the IM service binding being made or lost.
 */
package com.huawei.espace.framework.application;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.ecs.mtk.log.Logger;

/**
 * The application's listener of the IM service connection.
 */
class OnConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("eSpaceApp", "im service connected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the service's process goes away; the binding may come back later through
        // onServiceConnected.
        Logger.info("eSpaceApp", "im service disconnected");
    }
}
