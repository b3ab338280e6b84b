package com.huawei.espace.module.conference.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the conference screens.
 */
public final class SkipUtil {
    private SkipUtil() {
    }

    /**
     * Opens the screen that sets up a conference, with the people to ask (null: none chosen yet).
     */
    public static void skipToCreateConf(Context context, ArrayList<String> members, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (members != null) {
            intent.putStringArrayListExtra("conf_members", members);
        }
        context.startActivity(intent);
    }
}
