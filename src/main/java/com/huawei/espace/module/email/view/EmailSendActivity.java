package com.huawei.espace.module.email.view;

import android.app.Activity;

/**
 * The screen of the mail being sent, opened from the mail status notification.
 */
public class EmailSendActivity extends Activity {
}
