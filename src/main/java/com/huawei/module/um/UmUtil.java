package com.huawei.module.um;

import com.huawei.common.res.LocContext;

import java.io.File;
import java.util.Locale;

/**
 * Files of the unified messages (pictures, files, voice) kept on the device.
 */
public final class UmUtil {
    /**
     * Where screens write files made on the fly (screenshots, crops) before they are sent.
     */
    public static final String TEMP_PATH =
            new File(LocContext.getContext().getFilesDir(), "um" + File.separator + "temp").getAbsolutePath();

    private static final String THUMBNAIL_PREFIX = "thumb_";

    private UmUtil() {
    }

    /**
     * The thumbnail of a picture: beside it, its name with the "thumb_" prefix.
     */
    public static String getThumbnailPath(String path) {
        File file = new File(path);
        return new File(file.getParentFile(), THUMBNAIL_PREFIX + file.getName()).getAbsolutePath();
    }

    /**
     * Whether the picture is to be saved as PNG (it is a PNG), else as JPEG.
     */
    public static boolean isSavePng(String path) {
        return path != null && path.toLowerCase(Locale.ENGLISH).endsWith(".png");
    }
}
