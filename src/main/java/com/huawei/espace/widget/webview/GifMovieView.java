/*
 * Plays an animated GIF held as an android.graphics.Movie, and falls back to ordinary image view
 * measuring and drawing when no movie is set. Measuring enlarges each movie side 3x if it is under
 * 100 px, otherwise 1.5x. The result is then shrunk to fit maxWidth/maxHeight at the same aspect
 * ratio. Drawing scales the canvas by the factors measureMovie chose, not by the final measured
 * size. While unpaused, every onDraw works out the playback time from uptime and posts another
 * redraw, which keeps the animation running while mVisible is true. The visibility callbacks
 * update mVisible and restart that loop.
 */
package com.huawei.espace.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.R;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.os.SDKBuild;
import com.huawei.widget.RecyclingImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 加载并显示Gif。
 */
public class GifMovieView extends RecyclingImageView {
    /**
     * Pixel threshold on one movie side: below it that side is tripled, at or above it that side
     * is multiplied by 1.5.
     */
    private static final int LENGTH = 100;
    protected Movie movie;
    protected int maxWidth;
    protected int maxHeight;

    /**
     * Uptime at which playback position 0 was shown; 0 means playback has not started yet.
     */
    private long movieStart;
    /**
     * Playback position in milliseconds within the movie's duration, not a frame count; it is also
     * the time drawn while paused.
     */
    private int frameIndex = 0;
    private volatile boolean paused = false;
    private boolean mVisible = true;
    /**
     * Cached default size; 0 means it has not been loaded from resources yet.
     */
    private int defSize = 0;
    /**
     * Set by measureMovie and consumed by drawMovieFrame, so drawing depends on a measure pass
     * having run.
     */
    private float mScaleWidth;
    private float mScaleHeight;

    public GifMovieView(Context context) {
        super(context);
        /* 关闭硬件加速 */
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /* 关闭硬件加速 */
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /* 关闭硬件加速 */
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Decodes synchronously. The stream is closed even if decoding throws. Only a layout is
     * requested here, with no explicit invalidate.
     */
    public void setMovieResource(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            this.movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Logger.debug("[ImagePreView]", "close resource stream failed");
            }
        }
        requestLayout();
    }

    public void setMovie(Movie m) {
        if (movie != m) {
            // Old size is captured before the swap so a new layout is only requested when
            // dimensions change. Setting null just invalidates, which lets onDraw fall back to the
            // superclass.
            int oldWidth = ((movie != null) ? movie.width() : 0);
            int oldHeight = ((movie != null) ? movie.height() : 0);

            movie = m;
            if (movie != null) {
                if ((oldWidth != movie.width()) || (oldHeight != movie.height())) {
                    requestLayout();
                }
            }
            invalidate();
        }
    }

    public void setPaused(boolean paus) {
        this.paused = paus;
        if (!paus) {
            // Rebases the start so playback resumes where it stopped. If it was paused at 400 ms
            // and resumed at uptime 10000, movieStart becomes 9600, so the next computed position
            // continues from 400.
            movieStart = SystemClock.uptimeMillis() - frameIndex;
        }
        // Needed to restart the redraw loop, because a paused onDraw posts no further
        // invalidation.
        invalidate();
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        // Kept for measureMovie; both values stay 0 until their setters are called.
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth);
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a movie present, the parent's measure specs are ignored and the size comes from the
        // movie alone.
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            measureMovie(movieWidth, movieHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Loaded from R.dimen.umPicWidth on first use and reused afterwards.
     */
    protected int getDefSize() {
        if (defSize == 0) {
            defSize = getResources().getDimensionPixelSize(R.dimen.umPicWidth);
        }
        return defSize;
    }

    /**
     * Call this method to reshape the measure area of current view
     */
    protected void measureMovie(int movieWidth, int movieHeight) {
        Logger.debug("[ImagePreView]", "movieWidth = " + movieWidth + ", movieHeight = " + movieHeight);

        // A movie without a positive size is shown as a square of the default size.
        if (movieWidth <= 0 || movieHeight <= 0) {
            int defSize = getDefSize();
            setMeasuredDimension(defSize, defSize);
            return;
        }

        int measuredWidth = measureFitSize(movieWidth);
        int measuredHeight = measureFitSize(movieHeight);

        // Factors are chosen per axis. An 80x200 movie gets 3.0 horizontally and 1.5 vertically,
        // matching measureFitSize's 240x300.
        mScaleWidth = movieWidth < LENGTH ? 3.0f : 1.5f;
        mScaleHeight = movieHeight < LENGTH ? 3.0f : 1.5f;

        if (measuredWidth > maxWidth || measuredHeight > maxHeight) {
            float ratio = measuredWidth / (float) measuredHeight;
            float maxRatio = maxWidth / (float) maxHeight;
            int mWidth;
            int mHeight;
            // Example: a 400x200 movie measures 600x300. With a 300x300 max, ratio 2 > maxRatio 1,
            // so the width is capped at 300 and the height becomes 150.
            if (ratio > maxRatio) {
                mWidth = Math.min(measuredWidth, maxWidth);
                mHeight = (int) (mWidth / ratio);
            } else {
                mHeight = Math.min(measuredHeight, maxHeight);
                mWidth = (int) (mHeight * ratio);
            }

            Logger.debug("[ImagePreView]", "mWidth = " + mWidth + ", mHeight = " + mHeight);
            setMeasuredDimension(mWidth, mHeight);
        } else {
            Logger.debug("[ImagePreView]", "measuredWidth = " + measuredWidth + ", measuredHeight = " + measuredHeight);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    /**
     * 尺寸小于100时放大三倍显示，反之放大1.5倍显示
     */
    public static int measureFitSize(int size) {
        // Right shift by one halves the tripled value. 200 gives 600>>1 = 300 and 99 gives 297,
        // but 100 already gives 150.
        return (size < LENGTH) ? (size * 3) : ((size * 3) >> 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed on every layout so the redraw loop stops while the view is not VISIBLE.
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // Paused drawing shows the frame at frameIndex and posts nothing, so the loop halts
            // until setPaused(false).
            if (!paused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                invalidateView();
            } else {
                drawMovieFrame(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @SuppressLint("NewApi")
    private void invalidateView() {
        // Posts the next redraw only while visible; the callbacks at the end of the class restart
        // it when visibility returns.
        if (mVisible) {
            if (SDKBuild.hasJellyBean()) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    /**
     * Calculate current animation time
     */
    private void updateAnimationTime() {
        int dur = movie.duration();

        // Zero duration leaves frameIndex untouched, so the same frame keeps being drawn.
        if (dur == 0) return;
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // Example: duration 1000 and 2500 ms since movieStart give position 500.
        frameIndex = (int) ((now - movieStart) % dur);
    }

    /**
     * Draw the specific frame at the Canvas
     */
    private void drawMovieFrame(Canvas canvas) {
        // Save and restore keep the scale from leaking into the rest of this draw.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        float movieHeight = movie.height();
        float viewW = movie.width();
        if (viewW > 0 && movieHeight > 0) {
            // Skips scaling for a movie without a positive size, matching the square default from
            // measureMovie.
            canvas.scale(mScaleWidth, mScaleHeight);
        }

        movie.setTime(frameIndex);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen off clears mVisible, which stops the self-posting redraws.
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }
}
