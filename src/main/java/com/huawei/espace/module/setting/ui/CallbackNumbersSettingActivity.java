package com.huawei.espace.module.setting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The setting of the numbers the server calls the user back on; shows its title.
 */
public class CallbackNumbersSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.huawei.R.string.call_setting_callback_number);
        setContentView(text);
    }
}
