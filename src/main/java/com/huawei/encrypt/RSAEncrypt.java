package com.huawei.encrypt;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Hands a session key to a server: encrypts it with the server's RSA public key.
 */
public final class RSAEncrypt {

    private RSAEncrypt() {
    }

    /**
     * The AES key material (its UTF-8 bytes) encrypted with RSA/PKCS#1 under the public key given
     * as Base64 of its X.509 encoding.
     */
    public static byte[] genEncryptedAESKey(Context context, String publicKey, String aesKey)
            throws GeneralSecurityException {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(aesKey.getBytes(Charset.forName("UTF-8")));
    }
}
