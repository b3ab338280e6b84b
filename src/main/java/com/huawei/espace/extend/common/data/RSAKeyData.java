/*
 * Keeps an RSA public key and private key as Base64 text in static string constants and hands each
 * out through its own static getter. Nothing here parses or decodes them, so any decoding is left
 * to the caller.
 */
package com.huawei.espace.extend.common.data;

/**
 * Class that holds the RSA keys.
 *
 */
public class RSAKeyData {

    /**
     * return the public key
     */
    public static String getPublicKey(){
        // PUBLIC_KEY is declared below this method, but as a static final String built from
        // literals it is a compile-time constant, so this returns the full string rather than
        // null.
        return PUBLIC_KEY;
    }

    /**
     * return the private key
     */
    public static String getPrivateKey(){
        // Returns the stored Base64 text unchanged, and every call gives back the same String
        // instance.
        return PRIVATE_KEY;
    }

    //keys encoded with Base64
    private static final String PUBLIC_KEY =
            "TUlHZk1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTkFEQ0JpUUtCZ1FDZDRvQ0JvbVJ6ZENWZ3li" +
                    "UGRqckIycjZJc2tuVFJTNDRlVlM0SWRGOTlRTTBuOG13SmZraGEva2FqZ3YrMFduSFRYQVZC" +
                    "aFZERlpVZGlsZkZndkI5WGovbmVWdzhiTkVHRUJSUXE3NFk4ME5nZ1hReVlvTlVxS0xLTFNh" +
                    "M3l6dXB4THVtbVNISXlXVDV5dlV5bHllNm94ZXdZZ3RGT1ZhNlE4TGNIT3ZNODNRSURBUUFC";
    /**
     * Joining string literals with + is a constant expression in Java, so the pieces form one
     * string with no separators. Adding, dropping or reordering a piece changes the key text
     * itself.
     */
    private static final String PRIVATE_KEY =
            "TUlJQ2RRSUJBREFOQmdrcWhraUc5dzBCQVFFRkFBU0NBbDh3Z2dKYkFnRUFBb0dCQUozaWdJ" +
                    "R2laSE4wSldESnM5Mk9zSGF2b2l5U2RORkxqaDVWTGdoMFgzMUF6U2Z5YkFsK1NGcitScU9D" +
                    "LzdSYWNkTmNCVUdGVU1WbFIyS1Y4V0M4SDFlUCtkNVhEeHMwUVlRRkZDcnZoanpRMkNCZERK" +
                    "aWcxU29vc290SnJmTE82bkV1NmFaSWNqSlpQbks5VEtYSjdxakY3QmlDMFU1VnJwRHd0d2M2" +
                    "OHp6ZEFnTUJBQUVDZ1lBRkIydHZkYVE4ZHpVZmxaMG9qL3gzODFVM2xUeXFVLzFGWXhJeHk3" +
                    "OGs1clVDTWpzVnZGT0Nybm5DaUpBcmh2djhMd0N0MnhpOUNPSlN0aEwzc1ZaUUx5aElvOXVZ" +
                    "UFZ0cTBCYStaS0lkdUpHMmR3SnI5Vi9tbFNIazkzdEM0Ty8wNVJwQ1dhR2h0Vm10MXZVUGty" +
                    "NkdyY05GZlVWbGpoWTZxdmRDY1JpSWt3SkJBS1pFQjBrM05CS3BUMzF4cUlISWdsWnZoUVBZ" +
                    "V3YzSTlHREVySlRsdkVXeVNjaDNheGtOb1VyQnYwMGo5TTBqcW1ZRjJtZlFhY29JeHQySU5T" +
                    "Tm5aNnNDUVFEekdJWklJSjBCSTIramxxMXRYMEdaVWhsanc3b3lqQzlHKzBsS2ZickY4Wmtp" +
                    "K214QW9CQnFPMUExdkZiL1d5a0VIUWVISHJiZHQzcVZiZ3phREVXWEFrQnZDOEorQVBPemZ3" +
                    "ZExOaTBnT1VYcjZ1SEJGckIzRGM5Q0RqbGgzU3BvdGxJWEpNTVA0WTJYTzEzRWJMNWtnR3lm" +
                    "WlV0Z3lNN1BGQnVWL0JIWmlvZXZBa0ExVFhGVUsyS0J0MlZwTjBhN3JxRlJud0RXTVRxSWp0" +
                    "aG05ZjV5Q1BPRko1NXVYdjZSaFFkVVk4RUlwMDFrSEhiMzRlMmVvUXR6dmlGdzFucVc3UTN0" +
                    "QWtBTU01cWpMdDdsWGt4M0lUS2p2RVJmMk82Sm4yd2VtME9kc2Uvd2F4anhzSm9BRkw5aVdr" +
                    "djU3Z0tNR0QrWVBCMEttY1NIUjFYMnR0YmZoVng2V2VZbg==";
}
