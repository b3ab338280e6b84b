package com.huawei.dao;

import com.huawei.espace.extend.util.rsa.SafeKeyUtil;

/**
 * Checks that the app can still read what it keeps encrypted: a value encrypted with the app's
 * public key comes back with its private key.
 */
public class EncryptCheckHelper {
    private static final String PROBE = "encrypt-check";

    /**
     * true when the check failed (the kept data cannot be read).
     */
    public boolean execute() {
        return !PROBE.equals(SafeKeyUtil.decryptDataByPriKey(SafeKeyUtil.encryptDataByPubkey(PROBE)));
    }
}
