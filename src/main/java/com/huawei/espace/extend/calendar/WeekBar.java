package com.huawei.espace.extend.calendar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names over the month of a CalendarView. Subclasses (set with
 * CalendarView.setWeekBar) give its colours.
 */
public class WeekBar extends LinearLayout {

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, padding, 0, padding);
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        onWeekStartChange(java.util.Calendar.MONDAY);
    }

    /**
     * Lays the names out from the first day of the week (java.util.Calendar.SUNDAY or MONDAY).
     */
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(weekStart - 1 + i) % 7]);
        }
    }

    protected void setTextColor(int color) {
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
