package com.huawei.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.res.LocContext;
import com.huawei.sharedprefer.AccountShare;

import java.util.List;

/**
 * Start-up state shared by the app's code: which process this is, the application context and
 * the stored settings. EspaceApp calls initState, initContext and initOtherData first thing.
 */
public final class BaseApp {

    private static final BaseApp INS = new BaseApp();

    private boolean frontProcess;

    private BaseApp() {
    }

    public static BaseApp instance() {
        return INS;
    }

    /**
     * Notes whether this is the front (UI) process: the one named after the given package. Other
     * processes of the app carry a suffix, such as "pkg:push".
     */
    public void initState(Application app, String frontPkg) {
        frontProcess = frontPkg != null && frontPkg.equals(getProcessName(app));
    }

    public boolean isFrontProcess() {
        return frontProcess;
    }

    public void initContext(Application app) {
        LocContext.init(app);
    }

    /**
     * Opens the stored account and settings.
     */
    public void initOtherData(Application app) {
        AccountShare.getIns().init(app);
        CommonVariables.getIns().init(app);
    }

    /**
     * Lets the local broadcast processors see the broadcasts; turned off on exit.
     */
    public static void registerDefaultLocalReceiver() {
        LocalBroadcast.getIns().setProcActive(true);
    }

    public static void unregisterDefaultLocalReceiver() {
        LocalBroadcast.getIns().setProcActive(false);
    }

    private static String getProcessName(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
