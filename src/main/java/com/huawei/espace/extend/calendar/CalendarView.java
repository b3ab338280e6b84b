/*
 * CalendarView keeps the whole state: the shown year and month, the selected day, an optional
 * range end and the scheme map. The month and week views it creates read that state through the
 * package-private methods at the end, and they report taps through onDayClick. refresh only asks
 * the month view to lay out and redraw again, so every change to the state is followed by refresh.
 * Days are compared by their zero-padded yyyyMMdd strings, whose text order matches date order for
 * years of up to four digits.
 */
package com.huawei.espace.extend.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: a week bar over the day grid of one month. The screens give the look
 * (setMonthView, setWeekBar), move between months (scrollToPre, scrollToNext, scrollToCalendar),
 * mark days (setSchemeDate, keyed by Calendar.toString) and hear of the shown month and the
 * selected day. It starts on the device's current month with today selected; the week starts on
 * Monday unless setWeekStarWithSun. In range mode a tap after the start day ends the range, any
 * other tap starts a new one; every tapped day is reported to onCalendarSelect.
 */
public class CalendarView extends LinearLayout {

    private static final int SELECT_MODE_SINGLE = 0;

    private static final int SELECT_MODE_RANGE = 1;

    private WeekBar weekBar;

    private MonthView monthView;

    /**
     * Holds a java.util.Calendar day constant, either MONDAY or SUNDAY, which is handed to the
     * week bar and returned by getWeekStart.
     */
    private int weekStart = java.util.Calendar.MONDAY;

    private int selectMode = SELECT_MODE_SINGLE;

    private int curYear;

    private int curMonth;

    /**
     * The single selected day, or the start of the range in range mode; it is set in the
     * constructor and is never null after that.
     */
    private Calendar selected;

    /**
     * Null means there is no range. It is set only by onDayClick in range mode, and every other
     * change of selection clears it.
     */
    private Calendar rangeEnd;

    private Map<String, Calendar> schemes = new HashMap<>();

    private OnMonthChangeListener onMonthChangeListener;

    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        // dayOf reads curYear, curMonth and schemes, so the two fields are set first; schemes is
        // still empty here, so today starts unmarked.
        selected = dayOf(now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public interface OnMonthChangeListener {
        /**
         * month is 1 to 12.
         */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * isClick: tapped, not selected by scrollToCalendar.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setMonthView(Class<?> cls) {
        if (monthView != null) {
            removeView(monthView);
        }
        // The cast throws ClassCastException if cls is not a MonthView; setup runs after addView
        // and hands this view to the month view.
        monthView = (MonthView) create(cls);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setup(this);
    }

    public void setWeekBar(Class<?> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = (WeekBar) create(cls);
        weekBar.onWeekStartChange(weekStart);
        // Index 0 keeps the week bar above the month view, whichever of the two setters is called
        // first.
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Object create(Class<?> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, including a constructor that throws, is turned into this
            // exception.
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
    }

    public void setWeekStarWithSun() {
        weekStart = java.util.Calendar.SUNDAY;
        if (weekBar != null) {
            weekBar.onWeekStartChange(weekStart);
        }
        refresh();
    }

    public void setSelectRangeMode() {
        selectMode = SELECT_MODE_RANGE;
        rangeEnd = null;
        refresh();
    }

    public void scrollToPre(boolean smoothScroll) {
        // This wraps across years: month 1 of year Y goes to month 12 of year Y-1.
        showMonth(curMonth == 1 ? curYear - 1 : curYear, curMonth == 1 ? 12 : curMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(curMonth == 12 ? curYear + 1 : curYear, curMonth == 12 ? 1 : curMonth + 1);
    }

    /**
     * Shows the day's month and selects the day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        // This must come before dayOf, which builds the day in whatever month is shown; if the
        // month is already shown, no month-change callback is sent.
        showMonth(year, month);
        selected = dayOf(day);
        rangeEnd = null;
        refresh();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // A copy is kept, so later changes to the caller's map are not seen until setSchemeDate is
        // called again.
        schemes = new HashMap<>(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    private void showMonth(int year, int month) {
        // Returning early skips both the redraw and the listener when the month does not change.
        if (year == curYear && month == curMonth) {
            return;
        }
        curYear = year;
        curMonth = month;
        refresh();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void refresh() {
        if (monthView != null) {
            monthView.requestLayout();
            monthView.invalidate();
        }
    }

    int getCurYear() {
        return curYear;
    }

    int getCurMonth() {
        return curMonth;
    }

    int getWeekStart() {
        return weekStart;
    }

    /**
     * The day of the shown month with its mark, if it has one.
     */
    Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(curYear);
        calendar.setMonth(curMonth);
        calendar.setDay(day);
        // The key is zero-padded: year 12, month 3, day 5 gives "00120305", which must match the
        // caller's Calendar.toString key.
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    boolean isSelected(Calendar calendar) {
        String key = calendar.toString();
        if (rangeEnd != null) {
            // With a range, the test is inclusive at both ends, by string order of the yyyyMMdd
            // keys.
            return key.compareTo(selected.toString()) >= 0 && key.compareTo(rangeEnd.toString()) <= 0;
        }
        return key.equals(selected.toString());
    }

    void onDayClick(int day) {
        Calendar calendar = dayOf(day);
        // The range end is taken only in range mode, only while no end is set, and only for a day
        // strictly after the start. A tap on or before the start, any tap once a range exists, and
        // every tap in single mode makes the tapped day the new start.
        if (selectMode == SELECT_MODE_RANGE && rangeEnd == null
                && calendar.toString().compareTo(selected.toString()) > 0) {
            rangeEnd = calendar;
        } else {
            selected = calendar;
            rangeEnd = null;
        }
        refresh();
        if (onCalendarSelectListener != null) {
            // The listener gets the tapped day whether it became the start or the end of the
            // range.
            onCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
