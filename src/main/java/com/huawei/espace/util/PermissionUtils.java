package com.huawei.espace.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.huawei.os.ActivityStack;
import com.huawei.espace.widget.dialog.ConfirmTitleDialog;

/**
 * What to do when a permission is missing.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Tells on the screen in front why the permission is needed and offers to open the app's
     * settings page, started for a result with this request code.
     */
    public static void showNoPermissionDialog(int msgResId, final int requestCode) {
        final Activity activity = ActivityStack.getIns().getCurActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmTitleDialog dialog = new ConfirmTitleDialog(activity, com.huawei.R.string.info,
                msgResId);
        dialog.setRightText(com.huawei.media.R.string.goto_settings);
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, requestCode);
            }
        });
        dialog.show();
    }

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean checkFloatWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
