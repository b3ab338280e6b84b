package com.huawei.espace.module.login.ui;

import android.content.Intent;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.espace.module.welcome.ui.NetSettingActivity;

/**
 * The login screen's settings: the IM server, and clearing the saved account (the login screen
 * then empties its fields, result extra "need_clear").
 */
public class LoginSettingActivity extends NetSettingActivity {

    @Override
    public void initializeComposition() {
        super.initializeComposition();
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("need_clear", true));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_setting;
    }
}
