/*
 * A shared helper for manager classes that wraps a parsed result in an InterDataSendBean and
 * forwards it through InterDataSendUtil.sendReceiverMsg.
 */
package com.huawei.espace.extend.base;

import android.content.Context;

import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;

/**
 * 基类Manager封装一些通用方法
 */
public class BaseInterManager {

    /**
     * 解析出错的消息标记常量
     */
    protected static final int ANALYSIS_ERROR = 1001;

    /**
     * 获取数据后的发送方法
     * @param context
     * @param eccode
     * @param action
     * @param type
     * @param obj
     */
    protected static void sendIntentData(Context context, String eccode, String action, int type, Object obj) {
        // A null result is treated as a parse failure, so the caller's type is replaced by
        // ANALYSIS_ERROR (1001) with a failure message.
        if (obj == null) {
            InterDataSendUtil.sendReceiverMsg(context, eccode, action, new InterDataSendBean(ANALYSIS_ERROR, "数据解析失败"));
        } else {
            InterDataSendUtil.sendReceiverMsg(context, eccode, action, new InterDataSendBean(type, obj));
        }
    }
}
