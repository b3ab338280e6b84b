package com.huawei.espace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.module.start.ui.StartActivity;

/**
 * Another app asks to start this one, or to open a chat: the launcher screen is started with the
 * request's extras (eSpaceNumber, URL, ...).
 */
public class LaunchEspaceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("eSpaceApp", "launch by " + intent.getAction());
        Intent start = new Intent(context, StartActivity.class);
        if (intent.getExtras() != null) {
            start.putExtras(intent.getExtras());
        }
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
