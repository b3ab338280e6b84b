package com.huawei.espace.extend.util;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.huawei.espace.common.FileTypeLogic;
import com.huawei.espace.extend.file.audio.ui.ExAudioPlayActivity;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.video.ExVideoPlayActivity;

import java.util.Arrays;
import java.util.Locale;

/**
 * File helpers of the customs screens.
 */
public class ExFileUtil {

    /**
     * The MIME type of a file by its suffix (the wildcard type when unknown).
     */
    public static String getFileMimeTypeNew(String filePath) {
        return FilePrewiewUtil.getFileMimeType(FilePrewiewUtil.fileSuffix(filePath));
    }

    /**
     * A size in bytes as people read it: B, KB, MB or GB with two decimals above bytes.
     */
    public static String transFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.ENGLISH, "%.2f%s", value, units[unit]);
    }

    private static final String[] WORD = {"doc", "docx"};

    private static final String[] PPT = {"ppt", "pptx"};

    private static final String[] EXCEL = {"xls", "xlsx"};

    private static final String[] TXT = {"txt"};

    private static final String[] PDF = {"pdf"};

    private static final String[] OFFICE = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    private static final String[] AUDIO = {"mp3", "wav", "amr", "aac", "m4a"};

    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mkv", "mov"};

    private static final String[] OTHER = {"zip", "rar", "7z"};

    /**
     * The file suffixes (lower case, no dot) of a group: 1001 Word, 1002 PPT, 1003 Excel,
     * 1004 text, 1005 PDF, 1007 pictures, 1008 audio, 1009 video, 1010 other files (archives),
     * 1011 all office documents, 1012 the office documents the file reader previews (the same).
     * Null for any other code.
     */
    public static String[] getFileTypeArray(int type) {
        String[] group;
        switch (type) {
            case 1001: group = WORD; break;
            case 1002: group = PPT; break;
            case 1003: group = EXCEL; break;
            case 1004: group = TXT; break;
            case 1005: group = PDF; break;
            case 1007: group = IMAGE; break;
            case 1008: group = AUDIO; break;
            case 1009: group = VIDEO; break;
            case 1010: group = OTHER; break;
            case 1011:
            case 1012: group = OFFICE; break;
            default: return null;
        }
        return group.clone();
    }

    /**
     * A media store selection keeping the files whose path ends in one of the suffixes, or null
     * (every row) when none are given. The queries that use it pass no arguments, so the
     * suffixes, which come only from getFileTypeArray, are written into it.
     */
    public static String getFileNameSearchStr(String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) {
            return null;
        }
        StringBuilder sel = new StringBuilder("(");
        for (int i = 0; i < suffixes.length; i++) {
            if (i > 0) {
                sel.append(" OR ");
            }
            sel.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%.")
                    .append(suffixes[i].replace("'", "''")).append("'");
        }
        return sel.append(")").toString();
    }

    /**
     * The icon of a file by its name's suffix.
     */
    public static int loadFileLogo(String fileName) {
        return FileTypeLogic.getLogoIdByType(fileName);
    }

    /**
     * Whether the file name's suffix is one of the group's.
     */
    public static boolean isFilePreview(String fileName, String[] suffixes) {
        return fileName != null && suffixes != null
                && Arrays.asList(suffixes).contains(FilePrewiewUtil.fileSuffix(fileName));
    }

    /**
     * Opens an office document in the file-reader preview.
     */
    public static void openTBSOffice(Context context, FileDataBean bean) {
        FilePrewiewUtil.openFileByTBS(context, getFileMimeTypeNew(bean.getPath()), bean.getPath());
    }

    /**
     * Opens an audio file in the audio player, which reads the bean from extra "data".
     */
    public static void openAudioPlay(Context context, FileDataBean bean) {
        Intent intent = new Intent(context, ExAudioPlayActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    /**
     * Opens a picture in an app of the device that views pictures.
     */
    public static void openPhotoPreview(Context context, FileDataBean bean) {
        FilePrewiewUtil.openFileByTiredApp(context, getFileMimeTypeNew(bean.getPath()), bean.getPath());
    }

    /**
     * Opens a video in the video player, which reads the path from extra "data".
     */
    public static void openVideoPlay(Context context, FileDataBean bean) {
        Intent intent = new Intent(context, ExVideoPlayActivity.class);
        intent.putExtra("data", bean.getPath());
        context.startActivity(intent);
    }
}
