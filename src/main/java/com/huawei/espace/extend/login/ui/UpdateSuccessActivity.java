/*
 * Confirms a finished password update and shows one button that closes this screen through
 * ActivityStack. Taps that DeviceManager.isFastClick flags are ignored.
 */
package com.huawei.espace.extend.login.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.os.ActivityStack;

public class UpdateSuccessActivity extends BaseActivity {

    private Context context;

    private ImageView ivIcon;
    private TextView tvMsg;
    private Button btnReLogin;

    @Override
    public void initializeData() {
        // Stored but not read by the code shown here.
        context = this;
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_updatesuccess);

        setTitle("修改成功");

        initView();
        initData();
    }

    @Override
    public void clearData() {

    }

    private void initView() {
        btnReLogin = findViewById(R.id.btn_reLogin_updateSuccess);
    }

    private void initData() {
        btnReLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before touching the activity stack when isFastClick reports the tap as
                // too quick.
                if (DeviceManager.isFastClick()) {
                    return;
                }
                ActivityStack.getIns().popup(UpdateSuccessActivity.class);
            }
        });

    }


}
