/*
 * Stores one integer setting, in its own SharedPreferences file, that says whether the
 * floating-window permission check should be skipped; isClose reads it back.
 */
package com.huawei.espace.extend.work.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 是否开启悬浮窗权限检测Sp数据保存到本地，sp_setting 为0表示不管，1表示不检测，2表示检测
 *
 */

public class CheckWindowPermissionSpData {

    /***
     * 标志位 1:不检测 2:检测 其他：默认还是正常检测
     */
    public static final int TAG_CLOSE = 1;
    public static final int TAG_OPEN = 2;

    /**
     * 保存标志位到本地
     */
    public static void saveData(Context con, int tag) {
        // Clearing commits an empty file first, then the new tag is written in a second commit;
        // any int is stored as given.
        clearData(con);
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_CHECKWINDOW, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(WorkData.SP_SETTING, tag);
        editor.commit();
    }

    /**
     * 清除本地保存
     */
    public static void clearData(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_CHECKWINDOW, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 判断是否不检测
     */
    public static boolean isClose(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_CHECKWINDOW, Context.MODE_PRIVATE);
        int value = preference.getInt(WorkData.SP_SETTING, 0);
        // A missing key reads as 0; only a stored 1 (TAG_CLOSE) gives true, while 2, 0 and any
        // other value give false.
        if (value == 0) {
            return false;
        } else {
            switch (preference.getInt(WorkData.SP_SETTING, 0)) {
            case TAG_CLOSE:
                return true;
            case TAG_OPEN:
            default:
                return false;
            }
        }
    }

}
