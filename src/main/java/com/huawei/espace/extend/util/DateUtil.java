package com.huawei.espace.extend.util;

import java.util.Calendar;

/**
 * Date helpers of the customs screens.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of the time, e.g. 星期一.
     */
    public static String getWeekDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
