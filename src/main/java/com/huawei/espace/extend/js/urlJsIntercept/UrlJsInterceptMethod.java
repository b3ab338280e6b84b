package com.huawei.espace.extend.js.urlJsIntercept;

import android.content.Context;
import android.content.Intent;

import com.huawei.espace.extend.js.urlJsIntercept.module.SignModule;
import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.widget.dialog.DialogUtil;

public class UrlJsInterceptMethod {
    public static final String HEAD_URL = "javascriptapi://";// url 拼接头部

    /**
     * A null url throws NullPointerException here, because startsWith is called on it directly.
     */
    public static boolean isUrlHead(String url){
        if (url.startsWith(HEAD_URL)){
            return true;
        }
        return false;
    }

    public static void dealModule(Context context,String url){
        try {
            // replace removes every occurrence of the prefix, not just the leading one.
            url = url.replace(HEAD_URL,"");
            String[] strings = url.split("/");
            if (strings[0].contains(SignModule.MODULE_SIGN)){
                context.startActivity(new Intent(context, NewSignActivity.class));
            }else {
                DialogUtil.showToast(context, "当前链接地址不正确");
            }
        }catch (Exception e){
            DialogUtil.showToast(context, "当前链接地址不正确");
        }
    }
}
