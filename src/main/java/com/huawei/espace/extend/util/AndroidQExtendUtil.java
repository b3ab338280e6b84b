package com.huawei.espace.extend.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.huawei.espace.util.AndroidSystemUtil;

import java.io.File;

/**
 * Camera capture that works with the scoped storage of Android 10 (Q) and later: the camera app
 * writes into the app's own pictures (movies) folder, which needs no storage permission.
 */
public class AndroidQExtendUtil {

    /**
     * The request code of a capture started here.
     */
    public static final int REQUEST_CAPTURE = 254;

    /**
     * The longest recording, in seconds, when the time limit is on.
     */
    private static final int VIDEO_LIMIT_SECONDS = 60;

    /**
     * Starts the camera app for a photo (a video when isVideo, limited in length when timeLimit)
     * with result code REQUEST_CAPTURE, and returns the path of the file it is to write.
     */
    public static String startCamera(Activity activity, boolean isVideo, boolean timeLimit) {
        File folder = activity.getExternalFilesDir(
                isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, (isVideo ? "VID_" : "IMG_") + System.currentTimeMillis()
                + (isVideo ? ".mp4" : ".jpg"));
        Intent intent = new Intent(isVideo ? MediaStore.ACTION_VIDEO_CAPTURE
                : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidSystemUtil.getFileUri(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (isVideo && timeLimit) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_LIMIT_SECONDS);
        }
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
        return file.getAbsolutePath();
    }
}
