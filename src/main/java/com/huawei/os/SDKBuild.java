package com.huawei.os;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public final class SDKBuild {

    private SDKBuild() {
    }

    public static boolean belowKitKat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
