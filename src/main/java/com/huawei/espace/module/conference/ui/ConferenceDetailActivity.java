package com.huawei.espace.module.conference.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen of a conference, opened from its notification; shows the conference id (bundle
 * extra "intent_transfer_key", key "conference_id").
 */
public class ConferenceDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle transfer = getIntent().getBundleExtra("intent_transfer_key");
        TextView view = new TextView(this);
        view.setText(transfer == null ? "" : String.valueOf(transfer.getString("conference_id")));
        setContentView(view);
    }
}
