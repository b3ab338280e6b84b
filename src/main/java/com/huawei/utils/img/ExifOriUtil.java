package com.huawei.utils.img;

import android.media.ExifInterface;

import com.huawei.ecs.mtk.log.Logger;

import java.io.IOException;

/**
 * The orientation a camera wrote into a JPEG's EXIF data.
 */
public final class ExifOriUtil {
    private ExifOriUtil() {
    }

    /**
     * The degrees (0, 90, 180 or 270) the picture is to be turned clockwise to stand upright; 0
     * when the file has no orientation or cannot be read.
     */
    public static int getExifOrientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.debug("eSpaceApp", "no exif: " + e.getMessage());
            return 0;
        }
    }
}
