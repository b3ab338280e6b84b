package com.huawei.espace.function;

import android.content.Intent;
import android.net.Uri;

import com.huawei.common.res.LocContext;

/**
 * Calls: a chosen device number is handed to the phone's dialler.
 */
public final class CallFunc {
    private static final CallFunc INS = new CallFunc();

    private CallFunc() {
    }

    public static CallFunc getIns() {
        return INS;
    }

    public void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LocContext.getContext().startActivity(intent);
    }
}
