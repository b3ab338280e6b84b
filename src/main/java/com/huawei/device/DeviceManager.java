package com.huawei.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.huawei.common.res.LocContext;

import java.util.Locale;

/**
 * Facts about the device (screen, language, network, ids) and process-wide actions on it.
 */
public final class DeviceManager {

    /**
     * Two clicks closer together than this count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 1000L;

    private static long lastClickTime;

    /**
     * The application whose clicks lastClickTime counts: a new application instance (a new
     * process) starts with no click remembered.
     */
    private static Context clickScope;

    private DeviceManager() {
    }

    /**
     * True when the previous accepted click was less than FAST_CLICK_INTERVAL ago; otherwise the
     * click is accepted and its time kept.
     */
    public static synchronized boolean isFastClick() {
        Context scope = LocContext.getContext();
        if (scope != clickScope) {
            clickScope = scope;
            lastClickTime = 0;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    /**
     * The language of the current locale in upper case, such as "ZH" or "EN".
     */
    public static String getLocalLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase(Locale.ENGLISH);
    }

    public static boolean isChinese() {
        return "ZH".equals(getLocalLanguage());
    }

    /**
     * The language sent to the servers: "ZH" on a Chinese device, "EN" otherwise.
     */
    public static String getCurLanaguageForServer() {
        return isChinese() ? "ZH" : "EN";
    }

    public static boolean isNetConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetActive() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) LocContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    private static DisplayMetrics getDisplayMetrics() {
        return LocContext.getResources().getDisplayMetrics();
    }

    /**
     * Whether the developer option "Don't keep activities" is on.
     */
    public static boolean isAlwaysFinishActivity() {
        return Settings.Global.getInt(LocContext.getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
    }

    /**
     * The device's identifier (ANDROID_ID).
     */
    public static String getDeviceNo() {
        return Settings.Secure.getString(LocContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The hardware serial number; Build.UNKNOWN when the app may not read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNum() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Build.SERIAL;
        }
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }
}
