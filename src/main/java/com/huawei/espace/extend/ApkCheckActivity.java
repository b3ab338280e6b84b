/*
 * Shows an error screen whose text comes from the "KEY" intent extra, or a default message when
 * that extra is absent. Tapping the error text exactly five times reveals a second view holding
 * the "number" extra, and a long press on that view copies its trimmed text to the clipboard and
 * shows a toast. The exit button, the back action and clearData each run the same teardown: remove
 * notification 101, pop every activity including this one, then end the process with
 * System.exit(0).
 */
package com.huawei.espace.extend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.util.ExNotificationUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

/**
 * 功能描述：点击退出时彻底关闭整个APP退出。
 */
public class ApkCheckActivity extends BaseActivity {
    private TextView tvError;
    private TextView tvExit;
    /**
     * Never reset, so the hidden view is shown only while the count is exactly 5.
     */
    private int clickCount = 0;
    private TextView tvCrc;

    @Override
    public void initializeComposition() {
        setContentView(R.layout.aty_apk_check);
        tvError = (TextView) findViewById(R.id.tv_error_apkCheck);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sixth and later taps fall to the else branch and hide the view again for
                // good.
                clickCount++;
                if (clickCount == 5) {
                    tvCrc.setVisibility(View.VISIBLE);
                    String number = getIntent().getStringExtra("number");
                    tvCrc.setText(number);
                } else {
                    tvCrc.setVisibility(View.GONE);
                }
            }
        });

        // Assigned after the tap listener above, which is fine because that listener reads tvCrc
        // only when a tap happens.
        tvCrc = (TextView) findViewById(R.id.tv_crc_apkCheck);
        tvCrc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("crcText", tvCrc.getText()
                        .toString().trim());
                cm.setPrimaryClip(clip);
                DialogUtil.showToast(ApkCheckActivity.this, "复制成功");
                // Returning true consumes the long press so no normal click follows it.
                return true;
            }
        });

        tvExit = (TextView) findViewById(R.id.tv_exit_apkCheck);
        // A missing "KEY" extra falls back to the built-in message instead of leaving the view
        // empty.
        if(getIntent().getStringExtra("KEY") ==null) {
            tvError.setText("app出现未知异常问题，请退出后重试");
        } else {
            String stringExtra = getIntent().getStringExtra("KEY");
            tvError.setText(stringExtra);
        }
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExNotificationUtil
                        .removeNotification(getApplicationContext(), 101);
                // Other activities are popped first and this one last, before the process is
                // killed.
                ActivityStack.getIns().popupAllExcept(ApkCheckActivity.this);
                ActivityStack.getIns().popup(ApkCheckActivity.this);
                System.exit(0);
            }
        });
    }

    @Override
    public void initializeData() {
    }

    @Override
    public void clearData() {
        // Same teardown as the exit button, so clearing data also ends the app.
        ExNotificationUtil.removeNotification(getApplicationContext(), 101);
        ActivityStack.getIns().popupAllExcept(ApkCheckActivity.this);
        ActivityStack.getIns().popup(ApkCheckActivity.this);
        System.exit(0);
    }

    @Override
    protected void onBack() {
        // The base back handling runs first, then the app is shut down the same way.
        super.onBack();
        ExNotificationUtil.removeNotification(getApplicationContext(), 101);
        ActivityStack.getIns().popupAllExcept(ApkCheckActivity.this);
        ActivityStack.getIns().popup(ApkCheckActivity.this);
        System.exit(0);
    }
}
