package com.huawei.espace.framework.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages side by side, each as wide as this view, one shown at a time (the pages of the search
 * tabs); scrollToChild shows the page of an index.
 */
public class SlidingGroupView extends ViewGroup {

    public SlidingGroupView(Context context) {
        super(context);
    }

    public SlidingGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
    }

    public void scrollToChild(int index) {
        if (index >= 0 && index < getChildCount()) {
            scrollTo(index * getWidth(), 0);
        }
    }
}
