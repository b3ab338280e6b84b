package com.huawei.espace.module.qrcode.utils;

import com.huawei.device.DeviceManager;

/**
 * Network state for the screens that check it before a request.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the device has an active network that is available.
     */
    public static boolean isConnectivityAvailable() {
        return DeviceManager.isNetActive();
    }
}
