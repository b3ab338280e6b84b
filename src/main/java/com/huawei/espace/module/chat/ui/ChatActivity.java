package com.huawei.espace.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The chat screen that message notifications open; shows whom the chat is with (extra
 * "eSpaceNumber").
 */
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String number = getIntent().getStringExtra("eSpaceNumber");
        title.setText(number == null ? "" : number);
        setContentView(title);
    }
}
