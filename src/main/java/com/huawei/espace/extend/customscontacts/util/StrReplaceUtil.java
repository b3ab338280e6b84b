/*
 * Removes every occurrence of the given substring from a string, then turns each backslash into an
 * underscore.
 */
package com.huawei.espace.extend.customscontacts.util;

/**
 * @Description: 替换字符串
 */
public class StrReplaceUtil {

    /**
     * 替换特殊字符
     * @param reserve 需要去掉的字符
     */
    public static String replaceStr(String contect, String reserve) {
        contect = contect.replace(reserve, "");
        contect = contect.replace("\\", "_");
        return contect;
    }

}
