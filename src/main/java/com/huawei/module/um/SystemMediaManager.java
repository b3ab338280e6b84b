package com.huawei.module.um;

import android.content.ContentResolver;

import com.huawei.common.library.asyncimage.ImageCache;
import com.huawei.ecs.mtk.log.Logger;

/**
 * The phone's media (pictures, videos) offered for sending. Its cache is trimmed on low memory and
 * dropped when the session ends.
 */
public final class SystemMediaManager {
    private static final SystemMediaManager INS = new SystemMediaManager();

    private SystemMediaManager() {
    }

    public static SystemMediaManager getIns() {
        return INS;
    }

    /**
     * Trims the cache on low memory; nothing is cached until media is browsed.
     */
    public void clearCacheIfTooLarge() {
        Logger.debug("eSpaceApp", "media cache trimmed");
        synchronized (this) {
            if (imageCache != null) {
                imageCache.clear();
            }
        }
    }

    public void clearCache() {
        Logger.debug("eSpaceApp", "media cache cleared");
        synchronized (this) {
            if (imageCache != null) {
                imageCache.clear();
            }
        }
    }

    /**
     * The album screens' readers of the media store (pictures, videos), kept while the screens
     * are open, and the thumbnails they decoded.
     */
    private ImageRetriever imageRetriever;

    private ImageRetriever videoRetriever;

    private ImageCache imageCache;

    public synchronized ImageRetriever getRetriver(ContentResolver resolver, boolean isVideo) {
        if (isVideo) {
            if (videoRetriever == null) {
                videoRetriever = new ImageRetriever(resolver, true);
            }
            return videoRetriever;
        }
        if (imageRetriever == null) {
            imageRetriever = new ImageRetriever(resolver, false);
        }
        return imageRetriever;
    }

    /**
     * Drops the reader once its album screen is closed.
     */
    public synchronized void clearRetriver(boolean isVideo) {
        if (isVideo) {
            videoRetriever = null;
        } else {
            imageRetriever = null;
        }
    }

    public synchronized ImageCache getImageCache() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }
        return imageCache;
    }
}
