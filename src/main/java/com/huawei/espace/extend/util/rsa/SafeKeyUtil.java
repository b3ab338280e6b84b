/*
 * Encrypts and decrypts strings with RSA through RSAUtils, turning any exception into an empty
 * string. The methods come in two pairs that differ only in where the key comes from: the first
 * pair reads Base64-wrapped keys from RSAKeyData, and the BJ pair uses the two Base64 constants in
 * this class. Each method decodes its key with Base64.DEFAULT, builds a String from the bytes with
 * the platform default charset, and passes it with the data to RSAUtils.
 */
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

    private static final String bjPriKey = "TUlJQ2RRSUJBREFOQmdrcWhraUc5dzBCQVFFRkFBU0NBbDh3Z2dKYkFnRUFBb0dCQUxNMU80" +
            "VDFGTVZtR1ppRmNYZUw0L01YeVJUSG9HSk5GNkx6VExaOVJoMGZRaTZTS1FhREhCZ3JNT2pQ" +
            "TTRpT3NvZS9KM3Eram5hblg5U0gxd0lyWjdkdEI1MDgwbGZNRUZ3RHRGK25pVU8yZVlCZlNL" +
            "TGM1cXdFRVltZEIrQ0kvclE5TDRObkZCK2JRNktabUcyY3JENHJDaUgwcXZxRWVoT3d6SnRs" +
            "ZzR5UEFnTUJBQUVDZ1lBOGxFQWNmK1NYbmg0RTZ3Y2lURTJ3UFZnaUNDRjFXVzRtRFd6Zk81" +
            "WFovbGtXK1IyWkwvVHRUcHhuOXJNSzlJSHhWWEw1RVRXRGNxejRZVHNUWnF6V1NHSzhxOGxZ" +
            "S1V4Q1dyZWJ0dWhGVUhyQXB2NER0TTJWOXVKb2VGVkR2VlhDWC9DWjd1d3d6OUNBL29xcmxM" +
            "S2xpdEppZ1ZrMExQOFBCRWhNU1JwQThRSkJBTG5BalQ1akF1emt4NE9EMWRUeitRZ1VhUTZi" +
            "RW1DaFBTMU82LzhzTTB6bGlwdkFHUzNYL0tIY0habmwySEN2Y3hNQ044cjF1THZzMTgvWmh1" +
            "b29uSHNDUVFEMit4dVJBUjJ5ME1JUWN0YTA3cGNDRGtYMHZDT3JiUDF6Zm8rMzZEK0xFdjdQ" +
            "T3RiSC9XUzVqb1Yrdy9YeDFuTVNCZDJYK1VjcWUweTJDbGllcjRYOUFrQm00VGpabHVrbDM4" +
            "aUpGTm00S3JDQlF4eTAxRHFuZm1adDA4cHQrRU1wa2ZEbE5zNDdUK2RDbHJGbWJhRWxPR2Va" +
            "M1o2ZE1OOXlaa2xaZTNkMzlhcEZBa0JvSzcyU3lYKzNQaW04T2xPbytNRWtrdFNheHdmY2RC" +
            "bnFyc1Q3Y3EvcWZ0YU9uV2lkN1ppZ1V5YW5Nd3YzTnRaT0ViOUhMRk1CN2dPSy9JNG9VQ3da" +
            "QWtBQ2NzeWI3b3ZRUzVsTDVueExJeE1zVDIyRWRwMWNCUmtqcUM3M0dJMm1VM3hPWWZvTzlp" +
            "R1FwVHA3NFkyUU9PbVRSZm9hNmpTVTdBMDBEN24wMVRWUQ==";

    /**
     * Public key for encryptDataByPubkeyBJ, stored Base64-wrapped and decoded again on every call
     * rather than cached.
     */
    private static final String bjPubKey = "TUlHZk1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTkFEQ0JpUUtCZ1FDek5UdUU5UlRGWmhtWWhYRjNpK1B6RjhrVXg2QmlUUmVpODB5MmZVWWRIMEl1a2lrR2d4d1lLekRvenpPSWpyS0h2eWQ2dm81MnAxL1VoOWNDSzJlM2JRZWRQTkpYekJCY0E3UmZwNGxEdG5tQVgwaWkzT2FzQkJHSm5RZmdpUDYwUFMrRFp4UWZtME9pbVpodG5LdytLd29oOUtyNmhIb1RzTXliWllPTWp3SURBUUFC";

    /**
     * RSA解密
     */
    public static String decryptDataByPriKey(String data) {
        // Both paths below overwrite this null: the try stores the RSAUtils result, and the catch
        // stores an empty string.
        String decryptStr = null;
        try {
            // The key is read from RSAKeyData on each call, so a changed key there takes effect on
            // the next call; the data string goes to RSAUtils unchanged.
            decryptStr = RSAUtils.decrypt(new String(Base64.decode(RSAKeyData.getPrivateKey(), Base64.DEFAULT)),
                    data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as one from a malformed key or malformed data, ends here, so
            // callers must test for an empty string rather than null or an exception.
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
            // This follows decryptDataByPriKey, using the RSAKeyData public key and
            // RSAUtils.encrypt; a failure again yields an empty string from the catch block.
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
