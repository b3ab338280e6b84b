package com.huawei.espace.extend.bjcustoms.speech;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks that speech recognition can run (the recording and network permissions, the parameters)
 * and hands itself to the handler (what 100) when done; the problems found are logged.
 */
public class AutoCheck {
    private static final int CHECK_DONE = 100;

    private final Context context;

    private final Handler handler;

    private final List<String> problems = new ArrayList<String>();

    /**
     * enableOffline: whether the offline engine may be used (nothing more to check then).
     */
    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        checkPermission(Manifest.permission.RECORD_AUDIO);
        checkPermission(Manifest.permission.INTERNET);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() == null) {
                problems.add("parameter " + param.getKey() + " has no value");
            }
        }
        for (String problem : problems) {
            Logger.warn("eSpaceApp", "speech check: " + problem);
        }
        Message msg = handler.obtainMessage(CHECK_DONE, this);
        handler.sendMessage(msg);
    }

    private void checkPermission(String permission) {
        if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            problems.add("no permission " + permission);
        }
    }
}
