/*
 * Encrypts text with a public key and decrypts it with a private key, feeding the cipher piece by
 * piece through doBlocks. Encryption cuts the UTF-8 bytes into pieces of the modulus size less the
 * padding and joins the ciphertext blocks. Decryption cuts the decoded Base64 into whole
 * modulus-size blocks, so it expects ciphertext made the same way.
 */
package com.huawei.espace.extend.util.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) with keys given as Base64 text of their DER form (X.509 public, PKCS#8
 * private). Texts longer than one block are handled block by block; ciphertext is Base64 text.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     */
    public static String encrypt(String publicKey, String data) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        java.security.PublicKey key = keyFactory.generatePublic(
                new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding takes 11 bytes of each block
        int block = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
        // With a 1024-bit key a piece is 128 - 11 = 117 bytes, so 300 bytes of text go in as 117,
        // 117 and 66 and come out as 3 x 128 = 384 bytes.
        byte[] out = doBlocks(cipher, data.getBytes("UTF-8"), block);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * 私钥解密
     */
    public static String decrypt(String privateKey, String data) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        java.security.PrivateKey key = keyFactory.generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Each ciphertext block is exactly the modulus length, e.g. 128 bytes for a 1024-bit key.
        int block = ((RSAKey) key).getModulus().bitLength() / 8;
        byte[] out = doBlocks(cipher, Base64.decode(data, Base64.DEFAULT), block);
        return new String(out, "UTF-8");
    }

    private static byte[] doBlocks(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // The loop body runs once even on empty input, so encrypting empty text still yields one
        // block.
        do {
            // The last piece is whatever remains, shorter than a full block.
            int len = Math.min(block, input.length - offset);
            out.write(cipher.doFinal(input, offset, len));
            offset += len;
        } while (offset < input.length);
        return out.toByteArray();
    }
}
