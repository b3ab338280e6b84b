// Stand-in for the Huawei AnyOffice SDK's browser part (com.huawei.browser): the VPN. The stand-in
// VPN is always connected: doWhenVpnConnect reports success at once, and its authentication never
// fails, so the strategy is kept but never called.
package com.huawei.browser;

public class VPNWork {
    private static final VPNWork INSTANCE = new VPNWork();

    private AuthenticateStrategy authenticateStrategy;

    public static VPNWork getInstance() {
        return INSTANCE;
    }

    public void setAuthenticateStrategy(AuthenticateStrategy strategy) {
        authenticateStrategy = strategy;
    }

    public void doWhenVpnConnect(VPNNotify notify) {
        notify.onConnectSuccess();
    }
}
