// Stand-in for the Huawei AnyOffice SDK's browser part (com.huawei.browser): the gateway
// authentication state. The stand-in VPN is up and authenticated, so it never failed.
package com.huawei.browser;

public class AuthenticateInfo {
    private static final AuthenticateInfo INS = new AuthenticateInfo();

    public static AuthenticateInfo getIns() {
        return INS;
    }

    public boolean isAuthenticateFailed() {
        return false;
    }
}
