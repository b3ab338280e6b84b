package com.huawei.espace.extend.util;

import android.util.Base64;

/**
 * Base64 编解码
 */
public class Base64Util {

    /**
     * One line, no line breaks, so the text can go into a URL or a JS call.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
