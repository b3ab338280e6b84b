package com.huawei.espace.module.bulletin.ui;

import android.app.Activity;

/**
 * The screen of the bulletins, opened from the new-bulletin notification.
 */
public class BulletinActivity extends Activity {
}
