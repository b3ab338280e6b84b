package com.huawei.espace.sharedprefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.common.res.LocContext;

/**
 * What was asked of the app before it could do it (SharedPreferences "temp_share"): a number to
 * call, and a call asked by another app; taken by the main screen once it is up.
 */
public final class TempShare {
    private static final TempShare INS = new TempShare();

    private TempShare() {
    }

    public static TempShare getIns() {
        return INS;
    }

    public String getNumberToCall() {
        return prefs().getString("number_to_call", "");
    }

    public String getThirdCallData() {
        return prefs().getString("third_call_data", "");
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    private static SharedPreferences prefs() {
        return LocContext.getContext().getSharedPreferences("temp_share", Context.MODE_PRIVATE);
    }
}
