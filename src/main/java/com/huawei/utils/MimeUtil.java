package com.huawei.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * MIME types of files.
 */
public final class MimeUtil {
    private MimeUtil() {
    }

    /**
     * The type of the file by its suffix; the wildcard type when unknown.
     */
    public static String getMimeTypeByFileSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ENGLISH));
        return mime == null ? "*/*" : mime;
    }
}
