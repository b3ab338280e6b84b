package com.huawei.espace.framework.common;

/**
 * Process-wide holder of the {@link ExitService} that the application set at start.
 */
public final class ExitServices {
    private static ExitService service;

    private ExitServices() {
    }

    public static synchronized void setService(ExitService exitService) {
        service = exitService;
    }

    public static synchronized ExitService getService() {
        return service;
    }

    /**
     * Logs out (type 1) or exits (type 0) through the registered service; nothing when none is.
     */
    public static void exitOrLogout(int type) {
        ExitService exitService = getService();
        if (exitService != null) {
            exitService.exitOrLogout(type);
        }
    }

    public static void handleBackToLogin(int errorCode, String errorDesc, boolean isNeedInLoginView) {
        ExitService exitService = getService();
        if (exitService != null) {
            exitService.handleBackToLogin(errorCode, errorDesc, isNeedInLoginView);
        }
    }

    public static void forceExit() {
        ExitService exitService = getService();
        if (exitService != null) {
            exitService.forceExit();
        }
    }
}
