package com.huawei.espace.framework;

/**
 * Starts and stops the local service. Implementations decide what each call does based on whether
 * the service is already started.
 */
public interface SelfServiceState {
    /**
     * start im service
     */
    public void startSelfService(boolean isAutoLogin);


    /**
     * stop im service
     */
    public void stopSelfService();
}
