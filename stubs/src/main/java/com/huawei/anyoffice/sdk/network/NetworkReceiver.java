// Stand-in for the Huawei AnyOffice SDK (com.huawei.anyoffice.sdk): the SDK re-opens its VPN
// tunnel on a network change. The stand-in VPN has no tunnel and is always up, so there is
// nothing to re-open.
package com.huawei.anyoffice.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
