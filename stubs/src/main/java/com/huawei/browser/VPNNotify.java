// Stand-in for the Huawei AnyOffice SDK's browser part (com.huawei.browser): told when the VPN
// is connected or failed to connect.
package com.huawei.browser;

public interface VPNNotify {
    void onConnectSuccess();

    void onConnectError();
}
