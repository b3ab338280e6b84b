package com.huawei.push.util;

import android.content.Intent;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.espace.framework.util.LocalLog;
import com.huawei.espace.module.start.ui.StartActivity;
import com.huawei.espace.util.NotificationUtil;
import com.huawei.push.ipc.IPushConfig;

/**
 * What the push process shows while the app's UI is offline: notices of messages and calls that
 * open the app at its start screen.
 */
public final class Tool {

    private Tool() {
    }

    /**
     * Starts the log of the push process.
     */
    public static void initLog() {
        LocalLog.initializeLog();
    }

    /**
     * The UI has sent new push settings, so it is back: the push notices are taken away.
     */
    public static void removeNotify(IPushConfig config) {
        NotificationUtil.cancelMessageNotification();
        NotificationUtil.cancelNotification(NotificationUtil.EXTEND_VOIP);
    }

    /**
     * A notice of new messages; `name` is what it says (the sender, or the count). A tap starts
     * the app.
     */
    public static void showMessageNotify(int count, String name) {
        NotificationUtil.showMessageNotification(null, name, LocContext.getString(R.string.app_name),
                StartActivity.class);
    }

    /**
     * A notice of a call waiting to be answered; a tap starts the app with the call registration
     * done ahead of the login.
     */
    public static void showVoipNotify() {
        Intent intent = new Intent(LocContext.getContext(), StartActivity.class);
        intent.putExtra("register_voip_ahead_of_login", true);
        NotificationUtil.showExtendVoipNotification(intent);
    }
}
