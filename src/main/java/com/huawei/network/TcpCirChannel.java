package com.huawei.network;

import com.huawei.uportal.TcpSocketFactoryEC6;

/**
 * The TCP channel to the IM server. The factory of its sockets is set at start.
 */
public final class TcpCirChannel {
    private static TcpSocketFactoryEC6 socketFactory;

    private TcpCirChannel() {
    }

    public static synchronized void configTcpSocketFactory(TcpSocketFactoryEC6 factory) {
        socketFactory = factory;
    }
}
