package com.huawei.espace.module.conference.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that sets up a conference (extra "conf_members": the people asked, if any); shows its title.
 */
public class ConferenceCreateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.create_conference);
        setContentView(text);
    }
}
