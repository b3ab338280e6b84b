/*
 * Maps a file name to a drawable resource id for its icon, using the text after the last dot
 * compared in lower case, with a fallback icon for anything not listed.
 */
package com.huawei.espace.common;

import com.braralio.dfht.customs.R;

import java.util.Locale;

/**
 * The file-type icon shown beside a file name, chosen by the name's suffix.
 */
public class FileTypeLogic {

    public static int getLogoIdByType(String fileName) {
        // A null name becomes "" and so ends at the unknown icon; Locale.ENGLISH keeps the
        // lower-casing the same whatever the device language is.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ENGLISH);
        // With no dot, lastIndexOf gives -1 and the whole name is taken as the suffix, so "README"
        // gives "readme"; "a.tar.PDF" gives "pdf".
        String suffix = name.substring(name.lastIndexOf('.') + 1);
        switch (suffix) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.email_format_doc;
            case "xls":
            case "xlsx":
            case "et":
                return R.drawable.email_format_xls;
            case "ppt":
            case "pptx":
                return R.drawable.email_format_ppt;
            case "pdf":
                return R.drawable.email_format_pdf;
            case "txt":
                return R.drawable.email_format_txt;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.email_format_picture;
            case "mp3":
            case "wav":
            case "amr":
                return R.drawable.email_format_music;
            case "mp4":
            case "3gp":
            case "avi":
                return R.drawable.email_format_media;
            // This also covers an empty suffix, as from a name ending in a dot.
            default:
                return R.drawable.email_format_unknow;
        }
    }
}
