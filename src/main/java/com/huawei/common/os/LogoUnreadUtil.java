package com.huawei.common.os;

import android.content.pm.PackageManager;

import com.huawei.common.res.LocContext;

/**
 * Unread count on the app icon: enabled at start, shown through the registered badge strategy
 * when the launcher offers one.
 */
public final class LogoUnreadUtil {
    private static boolean enabled;

    private static BadgeCountNew strategy;

    private LogoUnreadUtil() {
    }

    public static void enableLogoUnreadMsgCountShow() {
        enabled = true;
    }

    /**
     * True when the launcher that offers the badge provider is installed.
     */
    public static boolean checkIfCanUseCallBadge() {
        try {
            LocContext.getContext().getPackageManager().getPackageInfo(BadgeCountNew.LAUNCHER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void registerStrategy(BadgeCountNew badgeStrategy) {
        strategy = badgeStrategy;
    }

    public static void updateUnRead(int count) {
        if (enabled && strategy != null) {
            strategy.updateCount(LocContext.getContext(), count);
        }
    }
}
