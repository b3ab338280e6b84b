/*
 * Marks an activity's window as secure and writes the window's current decor view to a file as a
 * PNG, reporting success as a boolean.
 */
package com.huawei.espace.extend.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class SecureUtil {

    public static void closeScreen(Activity activity) {
        // FLAG_SECURE
        activity.getWindow().addFlags(LayoutParams.FLAG_SECURE);
    }

    /**
     * Returns false on any exception, including a null drawing cache or a path that cannot be
     * opened; otherwise returns the result of compress.
     */
    public static boolean screenBitmap(Activity activity, String path) {
        try {
            View v = activity.getWindow().getDecorView();
            v.setDrawingCacheEnabled(true);
            Bitmap bmp = v.getDrawingCache();

            OutputStream fout = null;
            fout = new FileOutputStream(path);
            try {
                // PNG is lossless, so the quality argument 100 does not change the output.
                boolean result = bmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.flush();
                return result;
            } finally {
                // The stream is closed even when compress or flush throws.
                fout.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
