/*
 * Lays out the days of the CalendarView's current month in a seven-column grid and leaves the
 * drawing of each day to the subclass hooks. Until setup links a CalendarView, the grid measures
 * six empty rows, draws nothing and declines taps. After that, every measure, draw and tap reads
 * the year, month and week start from the calendar view again. onDraw decides for each day whether
 * the selection, the mark or both go under its number. onTouchEvent reverses the same cell
 * arithmetic to turn a tap into a day number, which it hands to the calendar view.
 */
package com.huawei.espace.extend.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The day grid of the month a CalendarView shows: one row per week, the days of other months left
 * empty. A tap on a day selects it. Subclasses (set with CalendarView.setMonthView) draw each day:
 * the selection, the mark (scheme) and the number.
 */
public abstract class MonthView extends View {

    /**
     * Base text paint for day numbers; the two other text paints copy its size and alignment in
     * the constructor and then change only the colour.
     */
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Recomputed as a seventh of the view's width on each draw; zero until the first draw.
     */
    protected int mItemWidth;

    /**
     * Fixed at 52dp; the measured height is this times the number of week rows.
     */
    protected int mItemHeight;

    private CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        mItemHeight = dp(52);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setTextSize(sp(15));
        mCurMonthTextPaint.setColor(0xFF333333);
        // Paint.set copies every setting, so the size and alignment must be set on the base paint
        // before this line, or the copies would lack them.
        mCurDayTextPaint.set(mCurMonthTextPaint);
        mCurDayTextPaint.setColor(0xFF1E88E5);
        mSelectTextPaint.set(mCurMonthTextPaint);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF1E88E5);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTextPaint.setTextSize(sp(10));
    }

    /**
     * The row count depends on the linked month, so a new measure is requested along with a
     * redraw.
     */
    void setup(CalendarView calendarView) {
        this.calendarView = calendarView;
        requestLayout();
        invalidate();
    }

    /**
     * Draws the selection of the day in the cell at x, y; true to draw its mark as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Draws the mark of the day (its scheme text and colour).
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * Draws the day's number.
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Cells before the first day of the month.
     */
    private int offset() {
        // clear drops the time fields so only the date set next matters; the calendar view's month
        // is 1-based and java.util.Calendar's is 0-based, hence the -1.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.getCurYear(), calendarView.getCurMonth() - 1, 1);
        // Example: the 1st falls on a Wednesday (DAY_OF_WEEK 4) and weeks start on Monday (2), so
        // (4 - 2 + 7) % 7 = 2 empty cells; the +7 keeps the result non-negative when the week
        // start comes after the first day.
        return (first.get(java.util.Calendar.DAY_OF_WEEK) - calendarView.getWeekStart() + 7) % 7;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.getCurYear(), calendarView.getCurMonth() - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used cells rounded up to whole weeks: offset 6 with 31 days gives (6 + 31 + 6) / 7 = 6
        // rows, and offset 0 with 28 days gives 4.
        int rows = calendarView == null ? 6 : (offset() + daysInMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        // Integer division can leave up to six pixels unused at the right edge.
        mItemWidth = getWidth() / 7;
        int offset = offset();
        for (int day = 1; day <= daysInMonth(); day++) {
            Calendar calendar = calendarView.dayOf(day);
            // Cell index is offset + day - 1: with offset 2, day 1 is column 2 of row 0 and day 6
            // is index 7, column 0 of row 1.
            int x = (offset + day - 1) % 7 * mItemWidth;
            int y = (offset + day - 1) / 7 * mItemHeight;
            boolean hasScheme = calendar.getScheme() != null;
            boolean isSelected = calendarView.isSelected(calendar);
            // Because && short-circuits, onDrawSelected runs for every selected day, but the mark
            // is added only when it returns true; an unselected day with a mark always gets it.
            // The number is drawn last so it lies over both.
            if (isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            } else if (!isSelected && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (calendarView == null) {
            return false;
        }
        // Returning true for every event keeps the gesture coming, so the ACTION_UP arrives; the
        // width check guards the division below.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // min keeps a tap exactly on the right edge in column 6; with width 700, x 350 gives
            // column 3.
            int column = Math.min((int) (event.getX() * 7 / getWidth()), 6);
            int row = (int) (event.getY() / mItemHeight);
            // Inverts the cell index: row 1, column 0 with offset 2 gives 7 + 0 - 2 + 1 = 6. Taps
            // on the empty cells before or after the month fall outside 1..daysInMonth and are
            // ignored.
            int day = row * 7 + column - offset() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                calendarView.onDayClick(day);
            }
        }
        return true;
    }

    /**
     * The result is truncated to whole pixels.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
