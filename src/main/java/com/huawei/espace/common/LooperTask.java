package com.huawei.espace.common;

import android.os.Handler;
import android.os.Looper;

import com.huawei.lang.Command;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs queued commands on the main thread one at a time, a fixed interval apart, from the moment
 * it is started until it is stopped.
 */
public class LooperTask {
    private final long interval;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Queue<Command> tasks = new ArrayDeque<Command>();

    private boolean running;

    private boolean posted;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            posted = false;
            Command command = tasks.poll();
            if (command != null) {
                command.run(null);
            }
            schedule(interval);
        }
    };

    /**
     * interval: milliseconds between two commands.
     */
    public LooperTask(long interval) {
        this.interval = interval;
    }

    /**
     * Queues a command; call on the main thread.
     */
    public void addTask(Command command) {
        tasks.add(command);
        schedule(interval);
    }

    /**
     * Runs the first queued command after delay ms, the next ones interval ms apart.
     */
    public void start(long delay) {
        running = true;
        handler.removeCallbacks(tick);
        posted = false;
        schedule(delay);
    }

    /**
     * Stops running and drops the commands still queued.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
        posted = false;
        tasks.clear();
    }

    private void schedule(long delay) {
        if (running && !posted && !tasks.isEmpty()) {
            posted = true;
            handler.postDelayed(tick, delay);
        }
    }
}
