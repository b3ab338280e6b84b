package com.huawei.espace.module.login.logic;

import com.huawei.data.base.BaseResponseData;
import com.huawei.service.login.LoginErrorResp;

/**
 * What a screen that logs in does when the server asks for an update of the app or the AnyOffice
 * gateway refuses the account.
 */
public interface OnLoginCallback {
    void onForceUpdate(LoginErrorResp errorResp);

    void onSvnAuthentication(BaseResponseData response);
}
