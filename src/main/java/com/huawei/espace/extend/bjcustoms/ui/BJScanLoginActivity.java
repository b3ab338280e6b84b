/*
 * Confirms a scanned QR-code login for the signed-in user on a screen that starts in its loading
 * state. On creation it registers scanReceiver for two broadcast actions and asks for the user's
 * info by their contact number. The reply fills guid and reveals the content panel. Pressing login
 * takes the scanned text from the intent's "result" extra, strips the prefix and sends the
 * remaining UUID with encrypted user data. The second reply either closes the screen or shows a
 * failure toast. Replies are matched to this instance through typeClass, and the receiver is
 * unregistered in clearData.
 */
package com.huawei.espace.extend.bjcustoms.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.login.bean.UInfoBean;
import com.huawei.espace.extend.login.module.LoginInterManager;
import com.huawei.espace.extend.other.module.OtherInterManager;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class BJScanLoginActivity extends BaseActivity {

    private Button btnLogin;
    private TextView tvNoLogin;
    private LinearLayout llShow, llLoading;

    /**
     * Sent with every request; the receiver drops any broadcast whose "class" extra differs, so
     * replies meant for other screens are ignored here.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    /**
     * Stays empty until a successful user-info reply arrives; the login button refuses to proceed
     * while it is empty.
     */
    private String guid = "";
    private static final String TAG_BJ_SCANLOGIN = "QRCodeLogin://";

    @Override
    public void initializeData() {
        // Both actions go to the same receiver, which tells them apart by action string;
        // unregistered in clearData.
        ReceiverUtil.registerReceiver(this, new String[]{
                "com.dfht.getUInfoByJobNum",
                "com.bdfht.bjcustoms.scanLogin"
        }, scanReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.aty_bj_scanlogin);
        initView();
        initData();
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(this, scanReceiver);
    }

    private void initView() {
        btnLogin = findViewById(R.id.btn_login_bjScanLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against pressing login before the user-info reply has filled guid, or
                // after that reply failed.
                if (TextUtils.isEmpty(guid)) {
                    DialogUtil.showToast(BJScanLoginActivity.this, "未找到该用户信息，请扫码重试");
                    return;
                }
                String result = getIntent().getStringExtra("result");
                if (TextUtils.isEmpty(result)) {
                    DialogUtil.showToast(BJScanLoginActivity.this, "无效的二维码数据，请扫码重试");
                    return;
                }
                String UUID = result.replace(TAG_BJ_SCANLOGIN, "").trim().toString();
                if (TextUtils.isEmpty(UUID)) {
                    DialogUtil.showToast(BJScanLoginActivity.this, "无效的二维码，请扫码重试");
                    return;
                }
                // Loading is shown before the request; only the scanLogin branch of the receiver
                // hides it again.
                switchStyle(true);
                uploadScanData(UUID);
            }
        });
        tvNoLogin = findViewById(R.id.tv_noLogin_bjScanLogin);
        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending anything to the server.
                ActivityStack.getIns().popup(BJScanLoginActivity.this);
            }
        });
        llShow = findViewById(R.id.ll_show_bjScanLogin);
        llLoading = findViewById(R.id.ll_loading_bjScanLogin);
    }

    private void initData() {
        setTitle("扫码登录");
        // The screen stays in its loading state until the user-info reply reaches the receiver.
        switchStyle(true);
        getGuid();
    }

    /**
     * Wrapped in runOnUiThread so callers need not be on the main thread; exactly one of the two
     * panels is visible afterwards.
     */
    private void switchStyle(final boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    llShow.setVisibility(View.GONE);
                    llLoading.setVisibility(View.VISIBLE);
                } else {
                    llShow.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getGuid() {
        Map<String, String> map = new HashMap<>();
        map.put("jobNum", ContactLogic.getIns().getMyContact().getEspaceNumber());
        LoginInterManager.getUInfoByJobNum(BJScanLoginActivity.this, typeClass, map);
    }

    private void uploadScanData(String UUID) {
        // Despite the variable name this is form-style text, e.g. "loginName=12345&Guid=abc", and
        // it is encrypted before it leaves the device.
        String jsonStr = "loginName=" + ContactLogic.getIns().getMyContact().getEspaceNumber() + "&" + "Guid=" + guid;
        String encUserInfo = SafeKeyUtil.encryptDataByPubkeyBJ(jsonStr);
        Map<String, String> map = new HashMap<>();
        map.put("UUID", UUID);
        map.put("userInfo", encUserInfo);
        OtherInterManager.getBJScanLoginData(BJScanLoginActivity.this, typeClass, map);
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String classType = intent.getStringExtra("class");
            InterDataSendBean data = (InterDataSendBean) intent.getSerializableExtra("data");
            // Filters out replies that belong to other requesters before either action is handled.
            if (classType.equals(typeClass)) {
                if (action.equals("com.dfht.getUInfoByJobNum")) {
                    // Loading is hidden even on failure, so the user can press login again or
                    // leave.
                    switchStyle(false);
                    // A 1001 reply returns early and leaves guid empty, so a later login press
                    // shows the missing-user toast.
                    if (data.getType() == 1001) {
                        return;
                    }
                    UInfoBean info = (UInfoBean) data.getObj();
                    guid = info.getUserGuid();
                } else if (action.equals("com.bdfht.bjcustoms.scanLogin")) {
                    switchStyle(false);
                    if (data.getType() == 1001) {
                        String type = (String) data.getObj();
                        // The "2001" payload gets its own toast; any other failure payload gets
                        // the generic one.
                        if (type.equals("2001")) {
                            DialogUtil.showToast(BJScanLoginActivity.this, "二维码已过期，请重新扫码");
                        } else {
                            DialogUtil.showToast(BJScanLoginActivity.this, "登录失败，请重新扫码");
                        }
                        return;
                    }
                    DialogUtil.showToast(BJScanLoginActivity.this, "登录成功");
                    // On success the screen closes itself.
                    ActivityStack.getIns().popup(BJScanLoginActivity.this);
                }
            }
        }
    };
}
