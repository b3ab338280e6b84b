package com.huawei.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a part of the floating menu in when the menu opens and out when it closes.
 */
class AlphaAnimControl implements IFabAnimator {
    private final View view;

    private Animator expand;

    private Animator collapse;

    AlphaAnimControl(View view) {
        this.view = view;
    }

    @Override
    public void buildDefaultAnimator() {
        expand = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        collapse = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    }

    @Override
    public void setExpandStartDelay(long delay) {
        expand.setStartDelay(delay);
    }

    @Override
    public Animator getAnimator(boolean isExpand) {
        return isExpand ? expand : collapse;
    }
}
