package com.huawei.espace.extend.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files carried as Base64 text.
 */
public class Base64FileUtil {

    /**
     * Decodes base64Str and writes the bytes to filePath, replacing what was there.
     */
    public static void base64ToFilePath(String base64Str, String filePath) throws IOException {
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(bytes);
        }
    }

    /**
     * The picture of Base64 text (e.g. the part after "data:image/png;base64,"); null when it is
     * not a picture.
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
