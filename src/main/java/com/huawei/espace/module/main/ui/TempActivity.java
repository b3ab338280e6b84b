package com.huawei.espace.module.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The frame that shows a chat opened from a notification; shows whom the chat is with (extra
 * "eSpaceNumber", or "group_id" for a group).
 */
public class TempActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = getIntent().getStringExtra("eSpaceNumber");
        TextView view = new TextView(this);
        view.setText(number != null ? number : String.valueOf(getIntent().getStringExtra("group_id")));
        setContentView(view);
    }
}
