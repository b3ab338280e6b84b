package com.huawei.espace.module.topic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that writes a new topic for the colleague circle; shows its title.
 */
public class TopicNewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.new_topic);
        setContentView(text);
    }
}
