/*
 * Lays all adapter items side by side from the left padding, each at its natural width, with the
 * row as tall as the tallest. rebuild creates every child at once whenever an adapter is set or
 * reports a change, reusing old views by position. Scrolling moves the view's own scroll offset,
 * and clamp keeps that offset within the content. A tap converts the touch x to content
 * coordinates and finds the child under it.
 */
package com.huawei.espace.extend.file.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways (the file screens' type tabs). It holds a view
 * for every item of its adapter, so it suits short lists; a tap on an item goes to the item click
 * listener, a drag scrolls the row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * May be null, which leaves the row empty.
     */
    private ListAdapter adapter;

    /**
     * Both a change and an invalidation rebuild all children.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    private final GestureDetector detector;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector reports later scrolls and taps only if the down event is claimed.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the distance since the last event, positive when the finger moves left, so
                // adding it moves the content with the finger.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding the scroll offset turns the view-relative touch x into the children's
                // content coordinates; child index equals adapter position because rebuild adds
                // the children in order.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // Reached for a tap past the last child.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregistering keeps the old adapter's changes from rebuilding this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Clearing first means the new adapter is never handed the old adapter's views.
        removeAllViewsInLayout();
        rebuild();
    }

    /**
     * Binds a view for each item again, handing each position its old view to reuse.
     */
    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getCount();
        // Snapshot the children before they are detached below.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            // Each position gets the old view at the same index; old views beyond the new count
            // are dropped.
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // preventRequestLayout avoids one layout pass per child; a single requestLayout
            // follows the loop.
            addViewInLayout(child, i, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Children get the parent's height only when it is exact; their width is always
        // unconstrained so each takes its natural width.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width is the spec size regardless of content; height is the tallest child plus padding,
        // resolved against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Clamps again because the content or view width may have changed, for example after items
        // were removed.
        scrollTo(clamp(getScrollX()), 0);
    }

    /**
     * A scroll offset kept between the row's start and its end at the right edge.
     */
    private int clamp(int scrollX) {
        // Content width is the last child's right edge plus the right padding: with content 900
        // and view 600, the maximum is 300; content narrower than the view gives a negative bound
        // that max turns into 0.
        int width = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight()
                + getPaddingRight();
        return Math.max(0, Math.min(scrollX, width - getWidth()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled (the search screen's loading state) the row takes no taps.
        return isEnabled() && detector.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        // There is no selection: this returns null and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
