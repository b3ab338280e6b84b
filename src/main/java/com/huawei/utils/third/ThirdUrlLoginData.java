package com.huawei.utils.third;

/**
 * The login another app asked for through a link (launch mode 1: the app was started by a
 * third-party link to log in). Nothing is asked before such a link comes.
 */
public final class ThirdUrlLoginData {
    private static int launchMode;

    private ThirdUrlLoginData() {
    }

    public static synchronized int getLaunchMode() {
        return launchMode;
    }

    /**
     * Forgets the link's login.
     */
    public static synchronized void clear() {
        launchMode = 0;
    }
}
