package com.huawei.espace.extend.common.data;

/**
 * Class that action data
 *
 */
public class ActionData {
    //android 监听网络变化的广播
    public static final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    //账号配置的广播
    public static final String ACTION_CUSTOMS_URLCHANGE = "com.dfht.customs.urlchange";

    //帐号登录广播
    public static final String ACTIONB_LOGIN_SUCCESS = "com.dfht.login.success";
}
