/*
 * Draws the attendance-detail month cells by overriding MonthView's drawing hooks. Each hook draws
 * inside the cell whose top-left corner is x, y and whose size is mItemWidth by mItemHeight.
 */
package com.huawei.espace.extend.sign.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.huawei.espace.extend.calendar.Calendar;
import com.huawei.espace.extend.calendar.MonthView;

/**
 * Month of the attendance detail: a marked day has a dot in the mark's colour under its number
 * (blue normal, red exception); the selected day is ringed in blue.
 */
public class NewCusMonthView extends MonthView {

    public NewCusMonthView(Context context) {
        super(context);
        // The stroke style turns the selected disc into a ring 1.5 dp wide. The selected number
        // takes the ring's colour so it shows against the unfilled middle.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(dp(1.5f));
        mSelectTextPaint.setColor(mSelectedPaint.getColor());
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is half the cell's shorter side less 3 dp. A 48 by 40 px cell at density 1
        // gives 20 − 3 = 17 px, which keeps the ring's stroke inside the cell.
        float radius = Math.min(mItemWidth, mItemHeight) / 2f - dp(3);
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        // The dot has a 3 dp radius and is centred 10 dp above the cell's bottom, below the number
        // drawn at mid-height.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - dp(10), dp(3), mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The number is centred across the cell, with its baseline at mid-height. For the paint,
        // selected comes before today, and today comes before the plain month colour.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
