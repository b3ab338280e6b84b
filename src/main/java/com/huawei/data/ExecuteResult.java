package com.huawei.data;

/**
 * What sending a request to the server returns: whether it went out, and a way to cancel it
 * while its answer is awaited (the sender drops the answer of a cancelled request).
 */
public class ExecuteResult {

    private final boolean result;

    private volatile boolean cancelled;

    public ExecuteResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    public void cancelRequest() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
