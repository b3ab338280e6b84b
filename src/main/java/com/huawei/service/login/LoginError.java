package com.huawei.service.login;

/**
 * Why the link to the IM server could not be made; its ordinal travels in the arg2 of the login
 * screen's connect-error message.
 */
public enum LoginError {
    CONNECT_ERROR,
    SVN_CONNECT_ACCOUNT_PWD_ERROR,
    SVN_CONNECT_LOKCED_ERROR
}
