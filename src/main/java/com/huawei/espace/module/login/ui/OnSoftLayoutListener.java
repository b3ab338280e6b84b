/*
 * On each global layout pass, decides whether the soft keyboard covers over a quarter of the
 * window and, if so, asks the focused view to be scrolled into sight; the activity is held weakly.
 */
package com.huawei.espace.module.login.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Keeps the focused input of the login screen in sight when the soft keyboard opens over it.
 */
class OnSoftLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final WeakReference<Activity> activityRef;

    OnSoftLayoutListener(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onGlobalLayout() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: root height 1600 and visible bottom 900 give 700 > 400, so the keyboard counts
        // as shown.
        boolean keyboardShown = root.getHeight() - visible.bottom > root.getHeight() / 4;
        View focused = activity.getCurrentFocus();
        if (keyboardShown && focused != null) {
            Rect rect = new Rect(0, 0, focused.getWidth(), focused.getHeight());
            focused.requestRectangleOnScreen(rect, false);
        }
    }
}
