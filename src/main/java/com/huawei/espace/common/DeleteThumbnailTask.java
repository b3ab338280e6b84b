package com.huawei.espace.common;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

import java.io.File;

/**
 * Deletes thumbnails in the app's thumbnail cache that were not touched for a week. Run off the
 * main thread at start.
 */
public class DeleteThumbnailTask implements Runnable {
    private static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;

    @Override
    public void run() {
        File dir = new File(LocContext.getContext().getCacheDir(), "thumbnail");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - MAX_AGE;
        int count = 0;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest && file.delete()) {
                count++;
            }
        }
        Logger.debug("eSpaceApp", "thumbnails deleted: " + count);
    }
}
