package com.huawei.espace.extend.newsign.view;

import android.content.Context;

import com.huawei.espace.extend.calendar.WeekBar;

/**
 * Weekday names of the attendance statistics: grey on white.
 */
public class NewSignWeekBar extends WeekBar {

    public NewSignWeekBar(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        setTextColor(0xFF888888);
    }
}
