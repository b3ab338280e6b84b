/*
 * Names the SharedPreferences files and the keys inside them that the data classes share; changing
 * a value here leaves data stored under the old name unread.
 */
package com.huawei.espace.extend.work.data;

/**
 * 工作版的接口数据保存相关常量
 *
 */

public class WorkData {

    // 接口数据保存相关参数
    // appVersion相关
    public static final String SP_NAME_APPVERSION = "sp_appVersion";
    public static final String SP_NAME_CURVERSION = "sp_curVersion";
    public static final String SP_ACCOUNT = "sp_account";
    /**
     * The stored payload in the appVersion, curVersion and workUrl files all sits under this key.
     */
    public static final String SP_COMMONDATA = "sp_commonData"; // 主流参数，存这里

    // 加速URL相关
    public static final String SP_NAME_WORKURL = "sp_workUrl";
    public static final String SP_DATA_STR = "sp_data_str";
    public static final String SP_ID = "sp_ecId";
    public static final String SP_LIST = "sp_list";

    // URL白名单相关
    public static final String SP_NAME_URLWHITELIST = "sp_urlWhiteList";

    // 悬浮窗权限检测相关
    public static final String SP_NAME_CHECKWINDOW = "sp_checkWindowPermission";
    public static final String SP_SETTING = "sp_setting";

}
