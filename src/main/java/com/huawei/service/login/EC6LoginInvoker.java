package com.huawei.service.login;

/**
 * Login against the EC6 (uPortal) server; its strategy is set at start.
 */
public final class EC6LoginInvoker {
    private static final EC6LoginInvoker INS = new EC6LoginInvoker();

    private EC6LoginStrategyOn strategy;

    private EC6LoginInvoker() {
    }

    public static EC6LoginInvoker instance() {
        return INS;
    }

    public synchronized void setEC6LoginStrategy(EC6LoginStrategyOn loginStrategy) {
        strategy = loginStrategy;
    }
}
