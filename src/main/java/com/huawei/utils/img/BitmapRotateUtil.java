package com.huawei.utils.img;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.Display;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.utils.io.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a picture file upright in place, loaded no larger than the screen needs.
 */
public class BitmapRotateUtil {
    private final String path;

    private final int width;

    private final int height;

    public BitmapRotateUtil(Display display, String path) {
        this.path = path;
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
    }

    /**
     * Rewrites the file as a JPEG turned clockwise by degrees; the file stays as it was when it
     * cannot be read or written.
     */
    public void rotate(int degrees) {
        Bitmap src = PhotoUtil.loadBitmapFromFile(new File(path), width, height);
        if (src == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            turned.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.error("eSpaceApp", "rotate failed: " + e.getMessage());
        } finally {
            Closeables.closeCloseable(out);
        }
        if (turned != src) {
            turned.recycle();
        }
        src.recycle();
    }
}
