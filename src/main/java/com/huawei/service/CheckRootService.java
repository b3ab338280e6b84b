package com.huawei.service;

import android.os.Build;

import com.huawei.ecs.mtk.log.Logger;

import java.io.File;

/**
 * Checks at start whether the device is rooted (an su binary on the usual paths, or a build signed
 * with test keys) and logs a warning when it is.
 */
public final class CheckRootService {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
        "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};

    private CheckRootService() {
    }

    public static void check() {
        if (isRooted()) {
            Logger.warn("eSpaceService", "the device is rooted");
        }
    }

    /**
     * Whether the device is rooted; the login screen refuses to log in on one.
     */
    public static boolean isRooted() {
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                rooted = true;
            }
        }
        return rooted;
    }
}
