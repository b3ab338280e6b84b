/*
 * Controls whether a window may be captured, measures the display and status bar, and copies the
 * window's decor view into a bitmap. Both snapshot methods enable and build the decor view's
 * drawing cache and crop it using getDisplayWidth and getDisplayHeight. They then destroy the
 * cache, and snapWithOutStatusBar also skips the rows above the visible display frame.
 */
package com.huawei.espace.extend.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil {
    public static void warnSnap(Activity activity) {
        // FLAG_SECURE blocks screenshots and display of this window on non-secure screens;
        // allowSnap clears the same flag.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void allowSnap(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static int getDisplayWidth(Context context) {
        WindowManager wMg = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wMg.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        WindowManager wMg = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wMg.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // -1 is returned when the reflective lookup fails for any reason.
        int statusBarHeight = -1;
        try {
            // Read the internal status bar dimension id via reflection
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which is then resolved to a pixel size for this
            // context's resources.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static Bitmap snapWithStatusBar(Activity activity) {
        View v = activity.getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        int dw = getDisplayWidth(activity);
        int dh = getDisplayHeight(activity);

        // The crop starts at the top-left corner and spans the full display size, so the status
        // bar area stays in the image.
        bmp = Bitmap.createBitmap(bmp, 0, 0, dw, dh);
        v.destroyDrawingCache();
        return bmp;
    }

    public static Bitmap snapWithOutStatusBar(Activity activity) {
        View v = activity.getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height: on a 1080x1920 display
        // with frame.top 72, the crop starts at y=72 and is 1080x1848.
        int statusBarHeight = frame.top;

        int dh = getDisplayHeight(activity);
        int dw = getDisplayWidth(activity);

        bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, dw, dh - statusBarHeight);
        // The cache is destroyed only after createBitmap has read the cropped region from it.
        v.destroyDrawingCache();
        return bmp;
    }
}
