/*
 * Logs the quit broadcast and asks the registered exit service to end the app at once. When no
 * exit service is registered, only the log entry is made.
 */
package com.huawei.espace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.common.ExitService;
import com.huawei.espace.framework.common.ExitServices;

/**
 * When the AnyOffice secure workspace quits, the app quits with it.
 */
public class AnyOfficeQuitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("eSpaceApp", "anyoffice quit");
        ExitService service = ExitServices.getService();
        if (service != null) {
            service.forceExit();
        }
    }
}
