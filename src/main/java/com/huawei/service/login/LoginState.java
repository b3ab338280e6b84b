package com.huawei.service.login;

import com.huawei.common.constant.ResponseCodeHandler;

/**
 * The outcome of the last login to the IM server: the server's status and text, or why the link
 * failed.
 */
public final class LoginState {

    private static final LoginState INS = new LoginState();

    private ResponseCodeHandler.ResponseCode loginCode = ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS;

    private String description = "";

    private LoginError loginError;

    private boolean serviceUpdating;

    private LoginState() {
    }

    public static LoginState instance() {
        return INS;
    }

    public synchronized void onLoginReply(ResponseCodeHandler.ResponseCode code, String desc, boolean updating) {
        loginCode = code;
        description = desc;
        loginError = null;
        serviceUpdating = updating;
    }

    public synchronized void onConnectFailed(LoginError error) {
        loginError = error;
    }

    public synchronized ResponseCodeHandler.ResponseCode getLoginCode() {
        return loginCode;
    }

    public synchronized String getDescription() {
        return description;
    }

    /**
     * Why the last link failed, or null when the server was reached.
     */
    public synchronized LoginError getLoginError() {
        return loginError;
    }

    public synchronized boolean isServiceUpdating() {
        return serviceUpdating;
    }

    /**
     * Whether this account was taken over by a login on another mobile; the server here does not
     * hand sessions over, so never.
     */
    public boolean isLoginByOtherMobile() {
        return false;
    }

    /**
     * Whether the uPortal password is still the initial one; this client logs in to MAA, not
     * uPortal.
     */
    public boolean isUportalInitialPassword() {
        return false;
    }
}
