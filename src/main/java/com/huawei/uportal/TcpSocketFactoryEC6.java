package com.huawei.uportal;

/**
 * Makes the sockets of the IM channel for the EC6 (uPortal) server.
 */
public class TcpSocketFactoryEC6 {
}
