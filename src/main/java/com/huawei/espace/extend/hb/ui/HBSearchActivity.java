/*
 * Shows a search screen with an input field and a search button, whose clicks go through one
 * listener that switches on the view id.
 */
package com.huawei.espace.extend.hb.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;

public class HBSearchActivity extends BaseActivity {

    private EditText etInput;
    private TextView tvSearch;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_search_search:

                    break;
            }
        }
    };

    @Override
    public void initializeData() {

    }

    @Override
    public void initializeComposition() {
        // The layout must be set before initView looks up the input and button.
        setContentView(R.layout.extend_aty_hb_search);
        initView();
        initData();
    }

    @Override
    public void clearData() {

    }

    private void initView() {
        etInput = findViewById(R.id.et_input_search);
        tvSearch = findViewById(R.id.tv_search_search);
        tvSearch.setOnClickListener(onClickListener);
    }

    private void initData() {

    }
}
