package com.huawei.espace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.module.start.ui.StartActivity;

/**
 * Calls of other apps: "im" opens a chat with the given eSpaceNumber through the launcher screen;
 * "presence" asks for presence, which needs a signed-in session and is only noted here.
 */
public class ThirdPartyInvokeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("eSpaceApp", "third party invoke " + intent.getAction());
        if ("com.huawei.eSpaceMobile.im".equals(intent.getAction())) {
            Intent start = new Intent(context, StartActivity.class);
            start.putExtra("eSpaceNumber", intent.getStringExtra("eSpaceNumber"));
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }

    /**
     * Answers other apps about the user: the "presence" question is answered with the broadcast
     * "com.huawei.eSpaceMobile.presence.response" carrying "status" (see StatusUtil).
     */
    public static final class ThirdPartyInvokeUtil {
        private static final ThirdPartyInvokeUtil INS = new ThirdPartyInvokeUtil();

        private ThirdPartyInvokeUtil() {
        }

        public static ThirdPartyInvokeUtil getIns() {
            return INS;
        }

        /**
         * The user's presence changed: other apps are told.
         */
        public void sendQueryStatusResponse() {
            Intent response = new Intent("com.huawei.eSpaceMobile.presence.response");
            response.putExtra("status", SelfInfoFunc.getIns().getStatus());
            LocContext.getContext().sendBroadcast(response);
        }
    }
}
