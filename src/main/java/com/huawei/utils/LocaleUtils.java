package com.huawei.utils;

import com.huawei.common.res.LocContext;

import java.util.Locale;

/**
 * The locale the app's screens are shown in.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * The locale of the app's resources (the device's language unless the app sets its own).
     */
    public static Locale getDefault() {
        return LocContext.getContext().getResources().getConfiguration().locale;
    }
}
