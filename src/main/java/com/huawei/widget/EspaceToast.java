/*
 * Shows a string resource, by its id, as a short toast in the given context.
 */
package com.huawei.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices.
 */
public final class EspaceToast {
    private EspaceToast() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
