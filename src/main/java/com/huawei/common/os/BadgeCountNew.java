/*
 * Sets the unread number on the app icon by calling the launcher's badge provider with this app's
 * launcher activity; LogoUnreadUtil calls it after checking that this launcher is installed.
 */
package com.huawei.common.os;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Shows the unread count on the app icon through the launcher's badge provider
 * (method "change_badge" with the package, the launcher class and the number).
 */
public class BadgeCountNew {
    /**
     * Package-private so that LogoUnreadUtil can check whether this launcher package is installed.
     */
    static final String LAUNCHER_PACKAGE = "com.huawei.android.launcher";

    private static final Uri BADGE_URI = Uri.parse("content://" + LAUNCHER_PACKAGE + ".settings/badge/");

    public void updateCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // An app with no launch activity has no class to name, so no badge call is made.
        if (component == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", component.getClassName());
        extra.putInt("badgenumber", count);
        // A missing provider or permission shows up as a RuntimeException, which is only logged,
        // so a badge failure never reaches the caller.
        try {
            context.getContentResolver().call(BADGE_URI, "change_badge", null, extra);
        } catch (RuntimeException e) {
            Logger.error("eSpaceApp", "badge not set: " + e.getMessage());
        }
    }
}
