package com.huawei.espace.widget.tab;

import android.widget.AbsListView;

/**
 * Scrolls a list smoothly so that a row comes to its top; a position below 0 does nothing.
 */
public class SmoothScroll implements Runnable {
    private final AbsListView list;

    private final int position;

    public SmoothScroll(AbsListView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        if (position >= 0) {
            list.smoothScrollToPositionFromTop(position, 0);
        }
    }
}
