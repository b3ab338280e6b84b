/*
 * Runs timers on a daemon thread: each round sleeps precision ms, takes the due entries under the
 * lock and calls them outside it, so a callback may call schedule or close. A timer can fire up to
 * precision ms late.
 */
package com.huawei.ecs.mtk.timer;

import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs timers on one thread of its own, which wakes every `precision` ms (between open and close)
 * and calls the timers that are due.
 */
public class TimerManager {

    private final String name;

    private final long precision;

    private final List<Entry> entries = new ArrayList<Entry>();

    private volatile Thread thread;

    public TimerManager(String name, long precision) {
        this.name = name;
        this.precision = precision;
    }

    public synchronized void open() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void close() {
        Thread t = thread;
        // Clearing the field first ends the loop through its thread == self check, even if a
        // callback swallows the interrupt.
        thread = null;
        entries.clear();
        if (t != null) {
            t.interrupt();
        }
    }

    /**
     * Calls the callback every `interval` ms, the first time one interval from now; `count` times,
     * or until close() when count is -1.
     */
    public synchronized void schedule(TimerCallback callback, Object arg, long interval, int count) {
        entries.add(new Entry(callback, arg, interval, count));
    }

    private void loop() {
        Thread self = Thread.currentThread();
        while (thread == self) {
            try {
                // An interrupt from close during the sleep ends the thread at once.
                Thread.sleep(precision);
            } catch (InterruptedException e) {
                return;
            }
            // A callback that throws a RuntimeException is logged, and the other due callbacks
            // still run.
            for (Entry entry : due()) {
                try {
                    entry.callback.onTimer(entry.arg);
                } catch (RuntimeException e) {
                    Logger.error("eSpaceApp", e);
                }
            }
        }
    }

    private synchronized List<Entry> due() {
        List<Entry> due = new ArrayList<Entry>();
        long now = System.currentTimeMillis();
        // Going backwards lets remove(i) skip no entry, and add(0, ...) keeps the due list in
        // scheduling order.
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.next <= now) {
                due.add(0, entry);
                // The next run counts from now: with interval 500, due at 1000 and seen at 1040,
                // the next run is at 1540.
                entry.next = now + entry.interval;
                // Count 2 fires twice and is then removed; -1 skips the countdown and repeats
                // until close.
                if (entry.left > 0 && --entry.left == 0) {
                    entries.remove(i);
                }
            }
        }
        return due;
    }

    private static final class Entry {
        final TimerCallback callback;

        final Object arg;

        final long interval;

        int left;

        long next;

        Entry(TimerCallback callback, Object arg, long interval, int count) {
            this.callback = callback;
            this.arg = arg;
            this.interval = interval;
            this.left = count;
            this.next = System.currentTimeMillis() + interval;
        }
    }
}
