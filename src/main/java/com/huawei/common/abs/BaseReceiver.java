package com.huawei.common.abs;

/**
 * Receives the local broadcasts it is registered for (LocalBroadcast), on the sender's thread.
 */
public interface BaseReceiver {

    void onReceive(String action, BaseData data);
}
