package com.huawei.espace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Notes the phone's call state changes (a phone call while the app is in use).
 */
public class PhoneListenerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("eSpaceApp", "phone state: " + intent.getStringExtra(TelephonyManager.EXTRA_STATE));
    }
}
