// Stand-in for the Alipay SDK (com.alipay.sdk): the payment. A billing stand-in answers unpaid:
// every order ends as the SDK reports an order the user cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Keys as the SDK's: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
