package com.huawei.espace.common;

/**
 * Told when the server answered a request with an error.
 */
public interface OnResponseError {
    /**
     * The error, to be shown to the user.
     */
    void onResponseError(String desc);

    /**
     * A wrong password, with the address of the server's page to reset it.
     */
    void onForgetPwd(String desc, String url);
}
