package com.huawei.espace.module.search.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The search screen (extra "search_type", see BaseSearchView.EnumSearchType); shows its title.
 */
public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.search);
        setContentView(text);
    }
}
