/*
 * Makes an image file visible in the device gallery. It first inserts a MediaStore images row
 * describing the file, then asks the media scanner to scan the given path.
 */
package com.huawei.espace.extend.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

public class SystemDBUtil {

    public static void notifyAlbum(Context context, File mfile, String fFilePath) {
        // DB insert
        ContentResolver localContentResolver = context.getContentResolver();
        // The initial capacity of 5 matches the five columns put below.
        ContentValues localContentValues = new ContentValues(5);
        localContentValues.put("_display_name", mfile.getName());
        localContentValues.put("_data", mfile.getPath());
        // MediaStore keeps this column in seconds, so milliseconds are divided by 1000; for
        // example, 5500 ms becomes 5.
        localContentValues.put("date_modified", System.currentTimeMillis() / 1000);
        localContentValues.put("_size", mfile.length());
        localContentValues.put("mime_type", "image/*");
        // The row is inserted before the scan starts; the scan uses fFilePath, which is never
        // compared with mfile's path.
        localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                localContentValues);

        // flush gallery
        MediaScannerConnection.scanFile(context, new String[] {
                fFilePath
        }, null, null);
    }
}
