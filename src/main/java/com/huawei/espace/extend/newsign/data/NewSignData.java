/*
 * Request and result codes shared by the sign-address screen exchange.
 */
package com.huawei.espace.extend.newsign.data;

public class NewSignData {

    public static final int REQUESTCODE_SIGNADDRESS = 1001;//获取签到地址
    public static final int RESULTCODE_SIGNADDRESS = 1002;//获取签到地址

}
