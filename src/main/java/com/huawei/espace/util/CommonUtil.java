package com.huawei.espace.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Small device helpers shared by the screens.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /**
     * A pad is a device whose screen is of the large size class or bigger.
     */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Lets the screen follow the sensor when rotation is allowed, else keeps it in portrait.
     */
    public static void setScreenOrientation(Activity activity, boolean canRotate) {
        activity.setRequestedOrientation(canRotate ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
