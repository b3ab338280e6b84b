package com.huawei.espace.extend.sign.view;

import android.content.Context;

import com.huawei.espace.extend.calendar.WeekBar;

/**
 * Weekday names of the attendance detail: white on the app's blue.
 */
public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);
        setBackgroundColor(context.getResources().getColor(com.huawei.R.color.common_blue));
        setTextColor(0xFFFFFFFF);
    }
}
