package com.huawei.espace.module.setting.entity;

/**
 * The state of the app's own upgrade: whether a newer version is to be installed and whether
 * its package is being downloaded.
 */
public final class UpgradeEntity {
    private static volatile boolean isUpgrade;

    private static volatile boolean downloading;

    private UpgradeEntity() {
    }

    public static boolean isNeedUpgrade() {
        return isUpgrade;
    }

    public static void setIsUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    public static boolean isDownloadingOrNot() {
        return downloading;
    }

    public static void setDownloading(boolean isDownloading) {
        downloading = isDownloading;
    }
}
