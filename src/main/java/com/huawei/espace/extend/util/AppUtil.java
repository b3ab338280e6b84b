/*
 * Reads the app's own package info for its version code and name, answering 0 or "" when the
 * package manager does not find the package, and checks whether a service class is among the
 * running services.
 */
package com.huawei.espace.extend.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the package manager gives it.
 */
public class AppUtil {

    public static int getAPPVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAPPVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask for no extra fields; a package that is not found turns into null for
            // both getters.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether a service of this app with the class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Only the class name is compared, so className must be fully qualified.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
