package com.huawei.ecs.mtk.util;

/**
 * A worker thread that runs onLoop again and again until onLoop returns false or close() is
 * called. onBirth runs first (false ends the thread at once), onStop last, then the owner is told.
 * waitWithLock pauses the loop until the time is up, notifyWithLock or close.
 */
public abstract class SimpleThread {

    private final Object lock = new Object();

    private final String name;

    private final ThreadOwner owner;

    private volatile boolean closed;

    private volatile Thread thread;

    public SimpleThread(String name, ThreadOwner owner) {
        this.name = name;
        this.owner = owner;
    }

    protected boolean onBirth() {
        return true;
    }

    protected abstract boolean onLoop();

    protected void onStop() {
    }

    public synchronized void start() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (onBirth()) {
                    while (!closed && onLoop()) {
                        continue;
                    }
                }
                onStop();
                if (owner != null) {
                    owner.onThreadExit(SimpleThread.this);
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    public boolean running() {
        Thread t = thread;
        return t != null && t.isAlive() && !closed;
    }

    public void close() {
        closed = true;
        notifyWithLock();
    }

    public void notifyWithLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void waitWithLock(long millis) {
        synchronized (lock) {
            if (closed) {
                return;
            }
            try {
                lock.wait(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
