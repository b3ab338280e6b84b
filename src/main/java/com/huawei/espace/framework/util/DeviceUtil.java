package com.huawei.espace.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.SelfDataHandler;

import java.util.List;

/**
 * Facts about the device and the app's place on it.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * True until the user has signed in with this version of the app (SelfData keeps the
     * version last signed in with): on a fresh install and after an upgrade.
     */
    public static boolean isFirstInstall() {
        String version = LocContext.getString(R.string.version_name);
        return !version.equals(SelfDataHandler.getIns().getSelfData().getVersion());
    }

    /**
     * Whether the app's process is the one in front of the user.
     */
    public static boolean isTopApp() {
        Context context = LocContext.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) LocContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The font scale the user set for the system.
     */
    public static float getFontScale() {
        return LocContext.getResources().getConfiguration().fontScale;
    }
}
