package com.huawei.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Beans to JSON text and back, with Gson.
 */
public final class JsonResolveUtil {

    private JsonResolveUtil() {
    }

    public static String beanToJsonByGson(Object bean) {
        return new Gson().toJson(bean);
    }

    /**
     * The bean of the given type read from the text; null for an empty text.
     */
    public static Object jsonToBeanByGson(Type type, String json) {
        return new Gson().fromJson(json, type);
    }
}
