/*
 * Starts an Alipay order payment on a background thread and hands the SDK's result map back
 * through a caller-supplied Handler. The constants give callers flag values to compare against,
 * and supportAlipay always reports that Alipay is available.
 */
package com.huawei.espace.extend.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayUtil {

    public static final int RESULT_WECHAT_FLAG = 2;

    public static final int RESULT_ALIPAY_FLAG = 1;

    public static final int RESULT_ALIPAY_SUCCESS_FLAG = 9000;

    public static boolean supportAlipay() {
        return true;
    }

    public static void toAlipay(final Context context, final String orderString, final Handler handler) {
        // payV2 blocks until the payment flow finishes, so it runs on a new thread instead of the
        // caller's thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // context must be an Activity; any other Context fails this cast on the worker
                // thread.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message message = new Message();
                // The literal 1 has the same value as RESULT_ALIPAY_FLAG, and the result map
                // reaches the Handler's own thread in obj.
                message.what = 1;
                message.obj = result;
                handler.sendMessage(message);
            }
        }).start();
    }
}
