package com.huawei.espace.module.chat.logic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.huawei.common.library.asyncimage.ImageCache;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures of files into image views off the main thread, through a memory cache. Work can
 * be paused (while a grid flings) and made to end early (while its screen is hidden).
 */
public abstract class SDCardPhotoFetcher {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The path each view waits for, so a recycled view shows only its latest request (main
     * thread only).
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    private final Object pauseLock = new Object();

    private boolean pauseWork;

    private volatile boolean exitTasksEarly;

    private ImageCache imageCache;

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    /**
     * Shows the picture of the file in the view: at once when cached, else once decoded.
     */
    public void loadImage(final String path, final ImageView view) {
        Bitmap cached = imageCache == null ? null : imageCache.get(path);
        if (cached != null) {
            wanted.remove(view);
            view.setImageBitmap(cached);
            return;
        }
        wanted.put(view, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pauseLock) {
                    while (pauseWork && !exitTasksEarly) {
                        try {
                            pauseLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                if (exitTasksEarly) {
                    return;
                }
                final Bitmap bitmap = processBitmap(path);
                if (bitmap == null) {
                    return;
                }
                if (imageCache != null) {
                    imageCache.put(path, bitmap);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(wanted.get(view))) {
                            wanted.remove(view);
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * While true, waiting loads do not start.
     */
    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * While true, loads end without decoding.
     */
    public void setExitTasksEarly(boolean exit) {
        exitTasksEarly = exit;
        if (exit) {
            synchronized (pauseLock) {
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * Decodes the picture of the file (on a worker thread); null when it cannot.
     */
    protected abstract Bitmap processBitmap(String path);
}
