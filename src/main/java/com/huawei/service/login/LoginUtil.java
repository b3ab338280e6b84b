package com.huawei.service.login;

/**
 * Helpers of the login screens.
 */
public final class LoginUtil {

    private LoginUtil() {
    }

    /**
     * Whether the IM server said, at the last login, that it is being updated.
     */
    public static boolean checkIfServiceUpdating() {
        return LoginState.instance().isServiceUpdating();
    }
}
