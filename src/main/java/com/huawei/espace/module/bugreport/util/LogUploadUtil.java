package com.huawei.espace.module.bugreport.util;

import com.huawei.ecs.mtk.log.Logger;

/**
 * The upload of the app's logs for a problem report.
 */
public final class LogUploadUtil {
    private static final LogUploadUtil INS = new LogUploadUtil();

    private volatile boolean uploading;

    private LogUploadUtil() {
    }

    public static LogUploadUtil getIns() {
        return INS;
    }

    /**
     * Stops an upload going on, if any.
     */
    public void cancelUpload() {
        if (uploading) {
            uploading = false;
            Logger.info("eSpaceApp", "log upload cancelled");
        }
    }
}
