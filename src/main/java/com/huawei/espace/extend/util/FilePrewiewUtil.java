package com.huawei.espace.extend.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.huawei.espace.util.AndroidSystemUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Opens a local file: office documents in the app's own file-reader preview, anything else in an
 * app of the device that views its MIME type.
 */
public class FilePrewiewUtil {

    /**
     * Returned by the open methods when no app could open the file.
     */
    private static final int OPEN_FAIL = -101;

    /**
     * Suffixes the file-reader preview shows.
     */
    private static final List<String> TBS_SUFFIXES = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    /**
     * MIME types of the office documents another app may share into this one.
     */
    public static final String[] fileTypeArray = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/pdf",
            "text/plain"};

    /**
     * The suffix of a file name or path, without the dot, lower case; "" when it has none.
     */
    public static String fileSuffix(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }

    /**
     * The MIME type of a suffix, the wildcard type when it is not known.
     */
    public static String getFileMimeType(String suffix) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        return mime == null ? "*/*" : mime;
    }

    public static boolean isTBSFilePreview(String filePath) {
        return TBS_SUFFIXES.contains(fileSuffix(filePath));
    }

    /**
     * Opens the file in the app's file-reader preview screen.
     */
    public static int openFileByTBS(Context context, String mimeType, String filePath) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.huawei.espace.extend.tbs.ui.TBSFilePreviewNewActivity");
        intent.putExtra("data", filePath);
        intent.putExtra("fileName", new File(filePath).getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    /**
     * Opens the file in another app that views mimeType; OPEN_FAIL when there is none.
     */
    public static int openFileByTiredApp(Context context, String mimeType, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(AndroidSystemUtil.getFileUri(new File(filePath)), mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return OPEN_FAIL;
        }
        return 0;
    }
}
