package com.huawei.espace.framework.common;

/**
 * Ends the session: logout or exit, a forced return to the login screen, and the clean-up they
 * share. The application registers its handler through {@link ExitServices}.
 */
public interface ExitService {
    void exitOrLogout(int type);

    void handleBackToLogin(int errorCode, String errorDesc, boolean isNeedInLoginView);

    void forceExit();

    void clearResource();
}
