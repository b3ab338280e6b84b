package com.huawei.service.login;

/**
 * The address and port of one server of the login settings.
 */
public class NetworkInfoData {

    private final String address;

    private final int port;

    public NetworkInfoData(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }
}
