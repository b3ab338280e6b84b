// Stand-in for the SmartRefreshLayout v1 SDK (com.scwang.smartrefresh, not served for this API):
// a FrameLayout around its content child. A pull down with the content at its top, or
// autoRefresh(), starts a refresh; a pull up with the content at its end, or autoLoadMore(),
// starts a load-more. The listeners are called then, and finishRefresh/finishLoadMore end the
// state. Only one of the two runs at a time.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final int touchSlop;

    /** A pull this far (in px) or more starts the refresh or load-more on release. */
    private final int threshold;

    private int state = IDLE;

    private boolean enableRefresh = true;

    private boolean enableLoadMore = false;

    /** Set once setEnableLoadMore is called; until then a load-more listener enables load-more. */
    private boolean manualLoadMore = false;

    private boolean enableAutoLoadMore = true;

    private ClassicsHeader header;

    private ClassicsFooter footer;

    private OnRefreshListener refreshListener;

    private OnLoadMoreListener loadMoreListener;

    private float downY;

    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Kept as set; this stand-in starts a load-more on a pull-up or autoLoadMore() only. */
    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    /**
     * Shows the header and calls onRefresh on the next pass of the main looper, as the SDK does
     * after its short pull animation. False when refresh is off or the layout is busy.
     */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        state = REFRESHING;
        show(header, true);
        if (header != null) {
            header.onWorking();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Like autoRefresh, for load-more. */
    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore) {
            return false;
        }
        state = LOADING;
        show(footer, true);
        if (footer != null) {
            footer.onWorking();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            if (header != null) {
                header.onFinish(success);
            }
            show(header, false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            if (footer != null) {
                footer.onFinish(success);
            }
            show(footer, false);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            startDragIfPulled(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow the gesture here.
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    startDragIfPulled(dy);
                } else if (dragging > 0 && header != null) {
                    header.onPull(dy >= threshold);
                } else if (dragging < 0 && footer != null) {
                    footer.onPull(-dy >= threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = dragging;
                dragging = 0;
                show(header, state == REFRESHING);
                show(footer, state == LOADING);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled > 0 && dy >= threshold) {
                        autoRefresh();
                    } else if (pulled < 0 && -dy >= threshold) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** A pull down counts with the content at its top, a pull up with the content at its end. */
    private void startDragIfPulled(float dy) {
        if (state != IDLE || Math.abs(dy) <= touchSlop) {
            return;
        }
        View content = getContent();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            dragging = 1;
            show(header, true);
            if (header != null) {
                header.onPull(false);
            }
        } else if (dy < 0 && enableLoadMore
                && (content == null || !content.canScrollVertically(1))) {
            dragging = -1;
            show(footer, true);
            if (footer != null) {
                footer.onPull(false);
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
