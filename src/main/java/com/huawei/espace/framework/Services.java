/*
 * Holds the process-wide service proxy; every access is synchronized on the class, and a non-null
 * proxy is what counts as connected.
 */
package com.huawei.espace.framework;

import com.huawei.service.ServiceProxy;

public final class Services {
    private Services() {
    }


    private static ServiceProxy service;


    public static synchronized void set(ServiceProxy proxy) {
        service = proxy;
    }


    public static synchronized boolean isServiceConnected() {
        return service != null;
    }


    public static synchronized ServiceProxy getService() {
        return service;
    }
}
