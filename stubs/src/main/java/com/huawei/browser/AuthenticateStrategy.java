// Stand-in for the Huawei AnyOffice SDK's browser part (com.huawei.browser): told when the VPN
// gateway refuses the user's authentication.
package com.huawei.browser;

public interface AuthenticateStrategy {
    void authenticateFailedCallBack();
}
