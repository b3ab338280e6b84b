/*
 * Each SimpleESpaceProcess goes to ThreadManager's one shared single thread, so work from every
 * AsynProcess runs one piece at a time, in the order it was handed in.
 */
package com.huawei.common.library.async;

import com.huawei.concurrent.ThreadManager;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Runs SimpleESpaceProcess work off the main thread, one piece after the other.
 */
public final class AsynProcess {

    private AsynProcess() {
    }

    public static AsynProcess getNewProcess() {
        return new AsynProcess();
    }

    public void execute(final SimpleESpaceProcess process) {
        ThreadManager.getInstance().addToSingleThread(new Runnable() {
            @Override
            public void run() {
                // The result only reaches the debug log; execute has already returned to its
                // caller.
                boolean done = process.doInBackground();
                Logger.debug("eSpaceApp", process.getClass().getName() + " done: " + done);
            }
        });
    }
}
