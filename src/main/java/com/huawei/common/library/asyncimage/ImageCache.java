package com.huawei.common.library.asyncimage;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded pictures kept in memory by key (a file path), the least recently used dropped first
 * once they take more than an eighth of the heap.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * Drops every picture.
     */
    public void clear() {
        cache.evictAll();
    }
}
