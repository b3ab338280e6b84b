package com.huawei.espace.extend.util.rsa;

import android.util.Base64;

import com.huawei.espace.extend.common.data.RSAKeyData;

/**
 * 安全加解密工具类
 *
 */

public class SafeKeyUtil {

    // rsa的key做了base64编码，使用时需要用String tmpKeyStr = new
    // String(Base64.decode(key, Base64.DEFAULT));得到最终的秘钥

    private static final String bjPriKey = "BASE64_RSA_PRIVATE_KEY_PLACEHOLDER";

    private static final String bjPubKey = "TUlHZk1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTkFEQ0JpUUtCZ1FDb2sxalhzMVdBemhXREo5SXJ5ZnRUc05MYyt4TjlPU3ZLTlZBdk9tUjlPZFQwTStMbE4wMm8rSjFCbnF0TUZqaFZybEVqb2hleWMwV3N1UXhLaENVbHNTcUxVN2R2ZUxqSnVWdnk2YkNLa2VVbDF1T1dFeWdYdHZzNUl6SWJkcTdncEZTaDhlZlhnaHQ1ekEvVHVOUmxQZDB1MDZvaytneW5HbTVtdFNHOHp3SURBUUFC";

    /**
     * RSA解密
     */
    public static String decryptDataByPriKey(String data) {
        // Any exception from key decoding or decryption is printed and swallowed, so callers get
        // an empty string, never null and never a throw.
        String decryptStr = null;
        try {
            // The key from RSAKeyData is Base64 of the key text; it is decoded here and handed to
            // RSAUtils as a String.
            decryptStr = RSAUtils.decrypt(new String(Base64.decode(RSAKeyData.getPrivateKey(), Base64.DEFAULT)),
                    data);
        } catch (Exception e) {
            e.printStackTrace();
            decryptStr = "";
        }
        return decryptStr;
    }

    /**
     * RSA加密
     */
    public static String encryptDataByPubkey(String data) {
        String encryptStr = null;
        try {
            // On failure this also returns an empty string, and that empty string is what callers
            // then store.
            encryptStr = RSAUtils.encrypt(new String(Base64.decode(RSAKeyData.getPublicKey(), Base64.DEFAULT)), data);
        } catch (Exception e) {
            e.printStackTrace();
            encryptStr = "";
        }
        return encryptStr;
    }

    /**
     * RSA解密
     */
    public static String decryptDataByPriKeyBJ(String data) {
        String decryptStr = null;
        try {
            // The BJ variants use the keys held in this class instead of the ones from RSAKeyData.
            decryptStr = RSAUtils.decrypt(new String(Base64.decode(bjPriKey, Base64.DEFAULT)), data);
        } catch (Exception e) {
            e.printStackTrace();
            decryptStr = "";
        }
        return decryptStr;
    }

    /**
     * RSA加密
     */
    public static String encryptDataByPubkeyBJ(String data) {
        String encryptStr = null;
        try {
            encryptStr = RSAUtils.encrypt(new String(Base64.decode(bjPubKey, Base64.DEFAULT)), data);
        } catch (Exception e) {
            e.printStackTrace();
            encryptStr = "";
        }
        return encryptStr;
    }
}
