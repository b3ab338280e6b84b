package com.huawei.lang;

/**
 * Values that are stored encrypted. The checker that tells whether stored data is encrypted is
 * registered once per process.
 */
public final class EncryptObj {
    /**
     * Tells whether stored data is encrypted.
     */
    public interface Checker {
    }

    private static Checker checker;

    private EncryptObj() {
    }

    public static synchronized void registerChecker(Checker encryptChecker) {
        checker = encryptChecker;
    }
}
