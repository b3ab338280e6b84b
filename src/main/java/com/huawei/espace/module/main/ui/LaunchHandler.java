package com.huawei.espace.module.main.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.module.dial.logic.DialLogic;

/**
 * Carries out what another app asked of eSpace while it was not up: a number to call, from the
 * app registered as the user's third-party app.
 */
public class LaunchHandler {
    private final Activity activity;

    public LaunchHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * data: the number asked to call (nothing when empty); compName: the app that asked.
     */
    public void onLaunchBy(String data, String compName) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Logger.info("eSpaceApp", "call asked by " + compName);
        DialLogic.gotoDial(activity, data, null);
    }
}
