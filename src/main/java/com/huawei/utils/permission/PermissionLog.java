package com.huawei.utils.permission;

import com.huawei.ecs.mtk.log.Logger;

/**
 * The log of the start and permission flow; it writes to the app's log (Logger).
 */
public final class PermissionLog {

    private static final PermissionLog INSTANCE = new PermissionLog();

    private PermissionLog() {
    }

    public static PermissionLog getsInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public void error(String tag, Throwable tr) {
        Logger.error(tag, tr);
    }
}
