package com.huawei.espace.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public final class UIUtil {

    /**
     * Counts above this show as "99+".
     */
    private static final int MAX_UNREAD_SHOWN = 99;

    private UIUtil() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Shows the unread count on the badge, "99+" above 99; hides the badge when there is none.
     */
    public static void showUnreadCount(TextView badge, int count) {
        if (badge == null) {
            return;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setText(count > MAX_UNREAD_SHOWN ? MAX_UNREAD_SHOWN + "+" : String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
    }
}
