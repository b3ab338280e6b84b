package com.huawei.utils;

import java.util.Calendar;

/**
 * Calendar helpers.
 */
public final class CalenderUtil {
    private CalenderUtil() {
    }

    /**
     * Whether two times fall on the same calendar day (in the device's time zone).
     */
    public static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
