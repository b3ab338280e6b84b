package com.huawei.service;

/**
 * Told when the IM service is created and destroyed.
 */
public interface OnServiceLifecycle {
    void onServiceCreate();

    void onServiceDestroy();
}
