/*
 * Hides the soft keyboard. The one-argument form picks a view of the activity and hands it to the
 * two-argument form, which asks the input method manager to hide the keyboard of that view's
 * window.
 */
package com.huawei.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public final class SoftInputUtil {

    private SoftInputUtil() {
    }

    /**
     * Hides the keyboard of the focused view of the activity (context must be one).
     */
    public static void hideSoftInput(Context context) {
        // Only an activity has a focused view and a window, so any other context does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        // With nothing focused, the decor view is used because it is in the same window and so
        // carries its token.
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        hideSoftInput(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
