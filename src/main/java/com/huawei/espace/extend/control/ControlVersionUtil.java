/*
 * Holds the authorization check version as a fixed constant, 24.
 */
package com.huawei.espace.extend.control;

public class ControlVersionUtil {

    /** 【控制】 授权校验版本号
     */
    public static int getAuthCheckVersion() {
        return 24;
    }
}
