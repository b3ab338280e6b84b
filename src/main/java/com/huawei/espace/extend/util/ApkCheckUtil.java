package com.huawei.espace.extend.util;

import android.content.Context;
import android.os.Build;

import com.braralio.dfht.customs.R;
import com.huawei.ecs.mtk.log.Logger;

import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Integrity and device checks run by the splash screen. The CRC32 that the installed APK's zip
 * header records for classes.dex must equal the value the release build put in
 * R.string.code_apkHeaderCrc32; an empty or missing value never matches.
 */
public final class ApkCheckUtil {
    private static final String DEX_ENTRY = "classes.dex";

    /**
     * CRC32 (hex) of the installed APK's classes.dex, found by the last checkCrc32; empty when it
     * could not be read.
     */
    private static String enKey = "";

    private ApkCheckUtil() {
    }

    public static boolean checkCrc32(Context context) {
        enKey = readDexCrc(context.getPackageCodePath());
        String expected = context.getString(R.string.code_apkHeaderCrc32).trim();
        boolean ok = !enKey.isEmpty() && enKey.equalsIgnoreCase(expected);
        Logger.info("eSpaceApp", "apk crc check: " + ok);
        return ok;
    }

    private static String readDexCrc(String apkPath) {
        if (apkPath == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apkPath)) {
            ZipEntry entry = zip.getEntry(DEX_ENTRY);
            if (entry == null || entry.getCrc() < 0) {
                return "";
            }
            return Long.toHexString(entry.getCrc()).toUpperCase(Locale.ENGLISH);
        } catch (IOException e) {
            Logger.error("eSpaceApp", "apk not readable: " + e.getMessage());
            return "";
        }
    }

    public static String getEnKey() {
        return enKey;
    }

    /**
     * The app supports Android 4.4 (API 19) and later.
     */
    public static boolean checkDeviceVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
