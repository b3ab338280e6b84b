/*
 * Opens a URL in the app's BrowserActivity with the AnyOffice web view turned off, passing the
 * secret-mode and check flags as intent extras under the key names declared here.
 */
package com.huawei.espace.extend.work.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.espace.module.browser.BrowserActivity;

public class ExAndroidSystemUtil {
    /**
     * Extra key for the web view choice; this class only ever sends false under it.
     */
    public static final String USE_ANYOFFICE_WEB_VIEW = "webViewType";
    public final static String SECRET_URL = "secretUrl";
    public static final String URL = "url";

    /***
     * 不通过 AnyOffice，用内置浏览器加载网页
     * @param context
     * @param url 需要加载的网址
     * @param isSecret 是否启用安全模式
     * @param isCheck 传给浏览器的 check 参数
     */

    public static void startSecretUrlWithOutAnyOffice(Context context, String url,boolean isSecret,boolean isCheck) {

        // A null context or a null or empty URL returns without starting anything.
        if (context == null || TextUtils.isEmpty(url)) {
            //当url 是无效地址时，不做任何处理
            return;
        }


        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(USE_ANYOFFICE_WEB_VIEW, false);
        intent.putExtra(SECRET_URL, isSecret);
        intent.putExtra("check", isCheck);
        context.startActivity(intent);


    }


}
