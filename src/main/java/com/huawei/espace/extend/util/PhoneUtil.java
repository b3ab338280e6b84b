/*
 * Reads device and SIM identifiers, plus build, display and locale details, for the current
 * device. The three identifier getters follow one pattern: each returns an empty string when
 * READ_PHONE_STATE is not granted, and otherwise whatever TelephonyManager returns. The remaining
 * methods are stateless lookups of Build constants, resources or the default Locale.
 */
package com.huawei.espace.extend.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

public class PhoneUtil {

    public static String getIMEI(Context context) {
        TelephonyManager tmManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String uniqueID = "";
        // checkCallingOrSelfPermission passes if either the calling process or this app holds the
        // permission, so the identifier is read only after that check succeeds.
        if (context.checkCallingOrSelfPermission(
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return uniqueID;
        }
        uniqueID = tmManager.getDeviceId();
        return uniqueID;
    }

    public static String getICCID(Context context) {
        TelephonyManager tmManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String uniqueID = "";
        if (context.checkCallingOrSelfPermission(
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return uniqueID;
        }
        uniqueID = tmManager.getSimSerialNumber();
        return uniqueID;
    }

    public static String getIMSI(Context context) {
        TelephonyManager tmManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String uniqueID = "";
        if (context.checkCallingOrSelfPermission(
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return uniqueID;
        }
        uniqueID = tmManager.getSubscriberId();
        return uniqueID;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * The metrics come from the context's Resources, so they follow that context's configuration.
     */
    public static DisplayMetrics getDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns only the language part of the default locale, for example "en" when the locale is
     * en_US.
     */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

}
