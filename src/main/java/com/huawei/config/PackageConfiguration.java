package com.huawei.config;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocContext;
import com.huawei.device.DeviceManager;

/**
 * The build's configuration, read from its string resources.
 */
public final class PackageConfiguration {

    private PackageConfiguration() {
    }

    /**
     * The server version this client asks for (string server_version).
     */
    public static String getServerVersion() {
        return LocContext.getString(R.string.server_version);
    }

    /**
     * The privacy statement in the device's language (Chinese, else English); the HWUC edition
     * has its own.
     */
    public static String getPrivacyStatementUrl() {
        boolean chinese = DeviceManager.isChinese();
        if (CommonVariables.getIns().isHWUC()) {
            return LocContext.getString(chinese ? R.string.hw_privacy_statement_ch_url
                    : R.string.hw_privacy_statement_eng_url);
        }
        return LocContext.getString(chinese ? R.string.privacy_statement_ch_url
                : R.string.privacy_statement_eng_url);
    }

    /**
     * Whether the app's own push channel is on (string open_push).
     */
    public static boolean isOpenPush() {
        return Boolean.parseBoolean(LocContext.getString(R.string.open_push));
    }

    /**
     * Whether push goes through Huawei's push service instead (string open_huawei_push).
     */
    public static boolean isOpenHuaweiPush() {
        return Boolean.parseBoolean(LocContext.getString(R.string.open_huawei_push));
    }
}
