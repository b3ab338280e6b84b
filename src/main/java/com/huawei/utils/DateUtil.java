package com.huawei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The time of the text read with the pattern, in milliseconds; 0 for no text or text that
     * does not match.
     */
    public static long getTimeInMillis(String time, String pattern) {
        if (time == null) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A length in seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String getTimeString(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
    }

    /**
     * The date as "yyyy-MM-dd", with " HH:mm" after it when withTime.
     */
    public static String getStringDate(Date date, boolean withTime) {
        return formatMillis(date.getTime(), withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }
}
