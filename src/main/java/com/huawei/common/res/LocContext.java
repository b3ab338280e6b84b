/*
 * Keeps one process-wide context, set by init, that the static getters read; before init,
 * getContext returns null and the other getters throw NullPointerException.
 */
package com.huawei.common.res;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context, set once at start (BaseApp.initContext), for code that has no
 * context of its own.
 */
public final class LocContext {

    private static Context context;

    private LocContext() {
    }

    public static void init(Context ctx) {
        // Holding the application context rather than the one passed in keeps no activity alive in
        // this static field; ctx itself is kept only when it has none.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
