package com.huawei.espace.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under a row of equal tabs that follows the pager: it is one tab wide and sits under
 * the tab of the page shown, moving along while the pages are swiped.
 */
public class TabIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int tabSize = 1;

    private int position;

    private int offsetPixels;

    public TabIndicator(Context context) {
        super(context);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabSize(int tabSize) {
        this.tabSize = Math.max(1, tabSize);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The page shown and how far (in the pager's pixels) it is swiped towards the next one.
     */
    public void updatePosition(int position, int offsetPixels) {
        this.position = position;
        this.offsetPixels = offsetPixels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tabWidth = (float) getWidth() / tabSize;
        // The pager is as wide as the row of tabs, so a whole page swiped moves the bar by one
        // tab.
        float left = tabWidth * position + (float) offsetPixels / tabSize;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
    }
}
