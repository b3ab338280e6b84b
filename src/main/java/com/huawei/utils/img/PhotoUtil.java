package com.huawei.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loading pictures at a size that fits, and writing smaller copies of them.
 */
public final class PhotoUtil {

    private PhotoUtil() {
    }

    /**
     * The picture of the file, decoded at the coarsest sampling that still covers width x height;
     * null when it cannot be decoded.
     */
    public static Bitmap loadBitmapFromFile(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Writes a copy of the picture whose longer side is at most size (a smaller picture keeps its
     * size), as PNG when isPng, else as JPEG. False when it cannot be read or written.
     */
    public static boolean zoomPicture(String srcPath, String targetPath, boolean isPng, int size) {
        Bitmap src = decodeAtLeast(srcPath, size, size);
        if (src == null) {
            return false;
        }
        int longer = Math.max(src.getWidth(), src.getHeight());
        Bitmap scaled = src;
        if (longer > size) {
            float scale = (float) size / longer;
            scaled = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                    Math.max(1, Math.round(src.getHeight() * scale)), true);
        }
        boolean ok = write(scaled, targetPath, isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
        if (scaled != src) {
            scaled.recycle();
        }
        src.recycle();
        return ok;
    }

    /**
     * Writes a reqSize x reqSize JPEG copy of the picture, at the best quality (in steps of 10)
     * whose bytes do not exceed maxBytes. False when it cannot be read or written.
     */
    public static boolean compressPicture(String srcPath, String targetPath, int reqSize, int maxBytes) {
        Bitmap src = decodeAtLeast(srcPath, reqSize, reqSize);
        if (src == null) {
            return false;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(src, reqSize, reqSize, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        if (scaled != src) {
            scaled.recycle();
        }
        src.recycle();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(targetPath);
            bytes.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static Bitmap decodeAtLeast(String path, int width, int height) {
        return loadBitmapFromFile(new File(path), width, height);
    }

    private static int sampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (outWidth / (sample * 2) >= reqWidth && outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                // the bytes are written or lost already
            }
        }
    }
}
