package com.huawei.ecs.mtk.timer;

/**
 * Called by a TimerManager when a timer is due, with the argument it was scheduled with.
 */
public interface TimerCallback {
    void onTimer(Object arg);
}
