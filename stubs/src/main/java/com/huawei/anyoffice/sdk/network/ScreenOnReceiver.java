// Stand-in for the Huawei AnyOffice SDK (com.huawei.anyoffice.sdk): the SDK checks its gateway
// session when the user unlocks the screen. The stand-in VPN's session never lapses, so there is
// nothing to check.
package com.huawei.anyoffice.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenOnReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
