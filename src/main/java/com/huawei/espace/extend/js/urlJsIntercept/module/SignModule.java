/*
 * Routes a module path that has no prefix, such as "Attendance/sign", by its second "/"-separated
 * segment. "sign" opens NewSignActivity, "statistic" does nothing and any other page shows a "does
 * not exist" toast. MODULE_SIGN is also the key that UrlJsInterceptMethod matches on.
 */
package com.huawei.espace.extend.js.urlJsIntercept.module;

import android.content.Context;
import android.content.Intent;

import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.widget.dialog.DialogUtil;

public class SignModule {
    public static final String MODULE_SIGN = "Attendance";
    private static final String PAGE_SIGN = "sign";
    private static final String PAGE_STATISTIC = "statistic";

    public static void dealData(Context context,String url){
        try {
            // The first segment is read into module but plays no part in the routing; only
            // strings[1] does.
            String[] strings = url.split("/");
            String module = strings[0];
            String page = strings[1];
            switch (page){
                case PAGE_SIGN:
                    context.startActivity(new Intent(context, NewSignActivity.class));
                    break;
                case PAGE_STATISTIC:// 统计页面
                    break;
                default:
                    DialogUtil.showToast(context, "当前链接地址不存在");
                    break;
            }
        }catch (Exception e){
            context.startActivity(new Intent(context, NewSignActivity.class));
        }
    }
}
