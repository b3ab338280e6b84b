/*
 * Loads the saved server entry into the address and port fields, and the confirm button writes
 * them back under the same key and closes the screen. Input that fails the checks in save leaves
 * the screen open with no message. Subclasses can swap the layout through getLayoutId, but it must
 * still hold the address, port and confirm views.
 */
package com.huawei.espace.module.welcome.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

/**
 * The network settings: the address and port of the IM server the app logs in to
 * ("aut_server_info" of NetworkInfoManager).
 */
public class NetSettingActivity extends BaseActivity {

    protected EditText etAddress;

    protected EditText etPort;

    @Override
    public void initializeData() {
    }

    @Override
    public void initializeComposition() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(getLayoutId());
        setTitle(getString(R.string.net_setting));
        etAddress = findViewById(R.id.address);
        etPort = findViewById(R.id.port_edit);
        NetworkInfoData server = NetworkInfoManager.getIns().getNetworkInfoData("aut_server_info");
        etAddress.setText(server.getAddress());
        // A port of zero or less shows as an empty field rather than as 0.
        etPort.setText(server.getPort() > 0 ? String.valueOf(server.getPort()) : "");
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.net_setting;
    }

    private void save() {
        String address = etAddress.getText().toString().trim();
        String port = etPort.getText().toString().trim();
        // Either field empty after trimming keeps the screen open and saves nothing.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(port)) {
            return;
        }
        int portValue;
        // Text that is not a whole number, such as "80a", is ignored the same way.
        try {
            portValue = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            return;
        }
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info",
                new NetworkInfoData(address, portValue));
        finish();
    }

    @Override
    public void clearData() {
    }
}
