package com.huawei.espace.module.group.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that starts a new (group) chat: the "+" menu opens it; shows its title.
 */
public class GroupMemberAddActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.Chat);
        setContentView(text);
    }
}
