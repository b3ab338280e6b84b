package com.huawei.espace.util;

import android.content.Context;

/**
 * Turns message text into styled text. Registered at start with the application context, which
 * it uses for resources.
 */
public final class SpannableStringParser {
    private static Context context;

    private SpannableStringParser() {
    }

    public static void register(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
