package com.huawei.common.library.async;

/**
 * Work for an AsynProcess.
 */
public abstract class SimpleESpaceProcess {

    /**
     * Runs on the worker thread; returns whether the work was done.
     */
    public abstract boolean doInBackground();
}
