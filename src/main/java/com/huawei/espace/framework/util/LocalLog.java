package com.huawei.espace.framework.util;

import android.os.Build;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Starts the app's log of this process: the first call writes which app version on which device
 * the log that follows comes from; later calls do nothing.
 */
public final class LocalLog {

    private static boolean initialized;

    private LocalLog() {
    }

    public static synchronized void initializeLog() {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.info("eSpaceApp", "log start: version " + LocContext.getString(R.string.version_name)
                + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + "), "
                + Build.MANUFACTURER + " " + Build.MODEL);
    }
}
