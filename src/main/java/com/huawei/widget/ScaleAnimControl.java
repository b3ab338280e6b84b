/*
 * Animates one view's scale between 0 and 1 over 150 ms through its ViewPropertyAnimator. The view
 * is made visible before it grows and set to GONE after it shrinks, and only then is the listener
 * called.
 */
package com.huawei.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view by growing it from nothing, hides it by shrinking it away, and tells a listener
 * when it is done.
 */
public class ScaleAnimControl {

    public interface OnChangedListener {
        void onShown();

        void onHidden();
    }

    private static final long DURATION = 150L;

    private final View view;

    public ScaleAnimControl(View view) {
        this.view = view;
    }

    public void show(final OnChangedListener listener) {
        // The listener is cleared before cancel, because cancel also ends the running animation;
        // otherwise a pending hide would set the view GONE while it is being shown again.
        view.animate().setListener(null);
        view.animate().cancel();
        // The view must be visible before it grows, since a previous hide leaves it GONE at scale
        // 0.
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // animate() hands back the same animator each time, so the listener is dropped
                // here to keep it from firing for later animations.
                view.animate().setListener(null);
                if (listener != null) {
                    listener.onShown();
                }
            }
        }).start();
    }

    public void hide(final OnChangedListener listener) {
        view.animate().setListener(null);
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHidden();
                }
            }
        }).start();
    }
}
