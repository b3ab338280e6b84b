package com.huawei.espace.extend.qrcode_fix.util;

import android.content.Context;
import android.net.Uri;

import com.huawei.utils.FileUtil;

/**
 * Picture helpers of the scanner.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The file system path of a picture's uri (file:// or content://), or null when it has none.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return FileUtil.getPath(context, uri);
    }
}
