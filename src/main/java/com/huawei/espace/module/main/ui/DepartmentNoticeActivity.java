package com.huawei.espace.module.main.ui;

import android.app.Activity;

/**
 * The screen of a department notice (extra "department_notice"), opened from its notification.
 */
public class DepartmentNoticeActivity extends Activity {
}
