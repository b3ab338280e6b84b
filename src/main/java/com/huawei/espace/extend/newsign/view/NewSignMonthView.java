package com.huawei.espace.extend.newsign.view;

import android.content.Context;
import android.graphics.Canvas;

import com.huawei.espace.extend.calendar.Calendar;
import com.huawei.espace.extend.calendar.MonthView;

/**
 * Month of the attendance statistics: each marked day shows its mark text (正常, 异常 or the
 * name of the rest day) in the mark's colour under the number; the selected days sit on a blue
 * disc.
 */
public class NewSignMonthView extends MonthView {

    public NewSignMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(mItemWidth, mItemHeight) / 2f - dp(2);
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeTextPaint.setColor(calendar.getSchemeColor());
        canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f, y + mItemHeight - dp(6), mSchemeTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
