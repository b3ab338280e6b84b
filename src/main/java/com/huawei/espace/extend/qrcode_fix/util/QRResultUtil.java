package com.huawei.espace.extend.qrcode_fix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.espace.extend.bjcustoms.ui.BJScanLoginActivity;
import com.huawei.espace.extend.group.ui.ScanJoinGroupActivity;
import com.huawei.espace.extend.qrcode_fix.ui.QRScanResultActivity;
import com.huawei.espace.util.AndroidSystemUtil;

/**
 * Hands a scanned text to the screen for its kind: a group code ("QRCodeGroup://" and the group
 * id) to ScanJoinGroupActivity, a web login code ("QRCodeLogin://" and its UUID) to
 * BJScanLoginActivity, a web address to the app's browser, any other text to
 * QRScanResultActivity.
 */
public final class QRResultUtil {

    /** What a group's code holds before the group id. */
    private static final String TAG_GROUP = "QRCodeGroup://";

    /** What a web login code holds before its UUID (BJScanLoginActivity takes it off). */
    private static final String TAG_LOGIN = "QRCodeLogin://";

    private QRResultUtil() {
    }

    public static void resultDecoder(Context context, String result) {
        String text = result == null ? "" : result.trim();
        Intent intent;
        if (text.startsWith(TAG_GROUP)) {
            intent = new Intent(context, ScanJoinGroupActivity.class);
            intent.putExtra("id", text.substring(TAG_GROUP.length()).trim());
        } else if (text.startsWith(TAG_LOGIN)) {
            intent = new Intent(context, BJScanLoginActivity.class);
            intent.putExtra("result", text);
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            AndroidSystemUtil.startSecretUrlWithOutAnyOffice(context, text, false);
            return;
        } else {
            intent = new Intent(context, QRScanResultActivity.class);
            intent.putExtra("result", result);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
