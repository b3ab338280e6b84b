package com.huawei.espace.module.dial.ui;

import android.app.Activity;

/**
 * The dial screen. The number last called from it is kept for the session and forgotten when the
 * session ends.
 */
public class DialActivity extends Activity {
    private static String lastCallNumber;

    public static synchronized void clearLastCallNumber() {
        lastCallNumber = null;
    }
}
