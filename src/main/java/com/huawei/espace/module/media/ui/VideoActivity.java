package com.huawei.espace.module.media.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen of a video call going on; shows its title.
 */
public class VideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.huawei.R.string.video_calling);
        setContentView(text);
    }
}
