package com.huawei.espace.extend.util;

import com.google.gson.Gson;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;

/**
 * JSON 解析; decryptAndFromJson first decrypts the text with the app's private key.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Empty text gives null; malformed text throws.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Text that does not decrypt gives null (SafeKeyUtil answers "").
     */
    public static <T> T decryptAndFromJson(String data, Class<T> clazz) {
        return fromJson(SafeKeyUtil.decryptDataByPriKey(data), clazz);
    }
}
