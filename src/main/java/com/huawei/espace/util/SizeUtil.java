package com.huawei.espace.util;

import com.huawei.common.res.LocContext;

/**
 * Converts sizes for the screen the app runs on.
 */
public final class SizeUtil {

    private SizeUtil() {
    }

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dipToPx(float dip) {
        float density = LocContext.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
