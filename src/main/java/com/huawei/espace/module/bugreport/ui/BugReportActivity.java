package com.huawei.espace.module.bugreport.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.R;

/**
 * The problem report screen the drawer opens; shows its title.
 */
public class BugReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.bug_feedback);
        setContentView(title);
    }
}
