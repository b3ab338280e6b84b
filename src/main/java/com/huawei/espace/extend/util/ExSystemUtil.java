package com.huawei.espace.extend.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * System actions of the customs screens.
 */
public class ExSystemUtil {

    /**
     * Opens the system dialer with the number filled in; the user places the call.
     */
    public static void toDial(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
