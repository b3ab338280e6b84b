package com.huawei.espace.module.lightapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen of a light app (extra "url_of_micro_app": its page); shows the page address.
 */
public class ConferenceLAPPActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url_of_micro_app"));
        setContentView(text);
    }
}
