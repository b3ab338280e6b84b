package com.huawei.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background threads: a fixed pool for independent jobs and a single thread for
 * jobs that must run one after another in order. clearThreadResource drops both; the next job
 * starts new ones.
 */
public final class ThreadManager {

    private static final int FIXED_POOL_SIZE = 4;

    private static final ThreadManager INSTANCE = new ThreadManager();

    private ExecutorService fixedPool;

    private ExecutorService singleThread;

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addToFixedThreadPool(Runnable runnable) {
        if (fixedPool == null) {
            fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
        }
        fixedPool.execute(runnable);
    }

    public synchronized void addToSingleThread(Runnable runnable) {
        if (singleThread == null) {
            singleThread = Executors.newSingleThreadExecutor();
        }
        singleThread.execute(runnable);
    }

    /**
     * Stops both executors, interrupting running jobs and dropping queued ones.
     */
    public synchronized void clearThreadResource() {
        if (fixedPool != null) {
            fixedPool.shutdownNow();
            fixedPool = null;
        }
        if (singleThread != null) {
            singleThread.shutdownNow();
            singleThread = null;
        }
    }
}
