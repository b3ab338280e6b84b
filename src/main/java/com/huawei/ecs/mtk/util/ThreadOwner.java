package com.huawei.ecs.mtk.util;

/**
 * Told when a SimpleThread it owns has ended.
 */
public interface ThreadOwner {
    void onThreadExit(SimpleThread thread);
}
