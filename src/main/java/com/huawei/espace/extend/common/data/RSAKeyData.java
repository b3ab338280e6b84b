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
        // Returns the Base64 text; callers must decode it before building a key.
        return PUBLIC_KEY;
    }

    /**
     * return the private key
     */
    public static String getPrivateKey(){
        return PRIVATE_KEY;
    }

    //keys encoded with Base64
    private static final String PUBLIC_KEY =
            "TUlHZk1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTkFEQ0JpUUtCZ1FDcmNUY0tIditxU3VIe" +
                    "ERveS9NZVg0WlNETnhNeWFBZE9rK1VkaTdPOGxqZjcvOHBuNHZ1bWlnMmNXTmdybjFGY3ZCUER" +
                    "oNURod2thN2JkcEh4V1MrQW5RVEFqZUdjbmZ0Q3p2Z1Q4WHRDT3VlN1VGSkEzWGE2K1RtQzVIdz" +
                    "NoQXU1VFhPZzE0ZTBEQWo0ZTlkd01PYVBKRk1QeEJ3YmRnWjd3UEZwYlFRMjl3SURBUUFC";
    /**
     * getPrivateKey returns this text as it is, with no decoding or checks.
     */
    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
}
