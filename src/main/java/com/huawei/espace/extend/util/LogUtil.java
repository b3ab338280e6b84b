/*
 * Writes debug messages to logcat under one tag; a null message logs as "null".
 */
package com.huawei.espace.extend.util;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtil {

    private static final String TAG = "customs";

    public static void showDebugLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
