/*
 * Turns strings into Base64 tokens and back. encryptWithPbkdf2Key draws a fresh salt and IV,
 * cipher derives a 256-bit AES key from the stored secret and that salt, and decryptWithPbkdf2Key
 * splits a token into the same parts to rebuild that key. Both paths share the singleton's
 * SecureRandom and the secret that secret() creates on first need. A token decrypts only while
 * that stored secret stays unchanged, and crypto failures are logged and yield null instead of
 * throwing.
 */
package com.huawei.utils.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.utils.StringUtil;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts values kept on the device (AES with a PBKDF2 key). The password of the key is a random
 * secret made on first use and kept in the app's private settings; each value gets its own salt
 * and IV, stored in front of the cipher text (Base64 of salt, IV, cipher text).
 */
public final class PWapper {

    /**
     * One instance, so every caller draws from the same SecureRandom.
     */
    private static final PWapper INS = new PWapper();

    /**
     * Renaming this file or the key below loses the stored secret, and every token made before
     * then stops decrypting.
     */
    private static final String PREFS = "pwapper";

    private static final String SECRET = "secret";

    private static final int SALT_LEN = 16;

    /**
     * CBC needs an IV of exactly one AES block, which is 16 bytes.
     */
    private static final int IV_LEN = 16;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final SecureRandom random = new SecureRandom();

    private PWapper() {
    }

    public static PWapper getIns() {
        return INS;
    }

    /**
     * The value encrypted; null for null.
     */
    public String encryptWithPbkdf2Key(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] salt = new byte[SALT_LEN];
            byte[] iv = new byte[IV_LEN];
            random.nextBytes(salt);
            random.nextBytes(iv);
            // PKCS5 padding rounds up to whole 16-byte blocks: 5 bytes of UTF-8 give 16 bytes of
            // cipher text, and 16 bytes give 32.
            byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, salt, iv).doFinal(plain.getBytes(UTF8));
            byte[] out = new byte[SALT_LEN + IV_LEN + cipherText.length];
            System.arraycopy(salt, 0, out, 0, SALT_LEN);
            System.arraycopy(iv, 0, out, SALT_LEN, IV_LEN);
            System.arraycopy(cipherText, 0, out, SALT_LEN + IV_LEN, cipherText.length);
            // NO_WRAP keeps the token on one line and matches the flag decrypt uses. Example: salt
            // 16 + IV 16 + cipher 16 = 48 bytes, which become 64 Base64 characters.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Logger.error("eSpaceApp", e);
            return null;
        }
    }

    /**
     * The value that encryptWithPbkdf2Key gave this text; null for null, empty or unreadable text.
     */
    public String decryptWithPbkdf2Key(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            // A token holding no bytes after the salt and IV is turned away here, before the
            // slicing below.
            if (in.length <= SALT_LEN + IV_LEN) {
                return null;
            }
            byte[] salt = Arrays.copyOfRange(in, 0, SALT_LEN);
            byte[] iv = Arrays.copyOfRange(in, SALT_LEN, SALT_LEN + IV_LEN);
            // Decrypts straight from the offset past salt and IV, without copying the cipher text
            // out first.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, salt, iv).doFinal(in, SALT_LEN + IV_LEN,
                    in.length - SALT_LEN - IV_LEN);
            return new String(plain, UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.error("eSpaceApp", e);
            return null;
        }
    }

    private Cipher cipher(int mode, byte[] salt, byte[] iv) throws GeneralSecurityException {
        // The key is derived again on every call, so each encrypt or decrypt pays 10000 PBKDF2
        // rounds; 256 bits selects AES-256.
        PBEKeySpec spec = new PBEKeySpec(secret().toCharArray(), salt, 10000, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * Synchronized so that two threads of one process cannot each create and store a different
     * secret.
     */
    private synchronized String secret() {
        SharedPreferences prefs = LocContext.getContext().getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
        String secret = prefs.getString(SECRET, null);
        if (secret == null) {
            secret = StringUtil.getRandomString(32);
            // commit writes at once rather than in the background; the secret is the PBKDF2
            // password for every later token.
            prefs.edit().putString(SECRET, secret).commit();
        }
        return secret;
    }
}
