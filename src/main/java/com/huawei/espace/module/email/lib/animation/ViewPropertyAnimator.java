package com.huawei.espace.module.email.lib.animation;

import android.view.View;

/**
 * The animator of a view's properties (the platform's).
 */
public final class ViewPropertyAnimator {
    private ViewPropertyAnimator() {
    }

    public static android.view.ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
