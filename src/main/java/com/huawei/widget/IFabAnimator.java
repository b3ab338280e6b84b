package com.huawei.widget;

import android.animation.Animator;

/**
 * The animation of a part of the floating menu when the menu opens (expand) and closes.
 */
public interface IFabAnimator {
    /**
     * Makes the two animations.
     */
    void buildDefaultAnimator();

    /**
     * How long after the menu starts opening this part starts.
     */
    void setExpandStartDelay(long delay);

    Animator getAnimator(boolean expand);
}
