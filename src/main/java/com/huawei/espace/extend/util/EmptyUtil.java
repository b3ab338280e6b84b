package com.huawei.espace.extend.util;

/**
 * 判空工具类
 */
public class EmptyUtil {

    /**
     * null or "" is empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
