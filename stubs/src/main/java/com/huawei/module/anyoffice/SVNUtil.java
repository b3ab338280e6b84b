// Stand-in for the facade over the Huawei AnyOffice SDK's SVN (secure VPN) gateway. The stand-in
// gateway always accepts the user, so the authentication strategy is kept but never called.
package com.huawei.module.anyoffice;

import com.huawei.browser.AuthenticateStrategy;

public class SVNUtil {
    private static final SVNUtil INSTANCE = new SVNUtil();

    private AuthenticateStrategy authenticateStrategy;

    public static SVNUtil getInstance() {
        return INSTANCE;
    }

    public void setAuthenticateStrategy(AuthenticateStrategy strategy) {
        authenticateStrategy = strategy;
    }
}
