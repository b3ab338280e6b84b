package com.huawei.espace.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal bar with a thin line along its bottom edge (the hint bars of the recent list).
 */
public class BottomLineLayout extends LinearLayout {
    private final Paint paint = new Paint();

    public BottomLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(1);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
    }
}
