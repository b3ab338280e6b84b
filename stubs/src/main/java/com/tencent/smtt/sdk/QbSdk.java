// Stand-in for the Tencent TBS/X5 SDK (com.tencent.smtt): core set-up. The "core" is a marker
// file in the app's private tbs folder: none on a first run, made by initX5Environment (which
// reports a successful init, as the SDK does once its core is ready), removed by reset.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class QbSdk {
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static File coreFile(Context context) {
        return new File(context.getApplicationContext().getDir("tbs", Context.MODE_PRIVATE),
                "core_ready");
    }

    /** True once a core has been set up on this device (and not reset since). */
    public static boolean canLoadX5FirstTimeThirdApp(Context context) {
        return coreFile(context).exists();
    }

    public static void reset(Context context) {
        coreFile(context).delete();
    }

    public static void setDownloadWithoutWifi(boolean enable) {
        downloadWithoutWifi = enable;
    }

    /**
     * Sets up the core and calls back on the main thread, after the caller has returned:
     * onCoreInitFinished, then onViewInitFinished(true). callback may be null.
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        boolean ready;
        try {
            ready = coreFile(context).exists() || coreFile(context).createNewFile();
        } catch (IOException e) {
            ready = false;
        }
        final boolean x5 = ready;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(x5);
            }
        });
    }
}
