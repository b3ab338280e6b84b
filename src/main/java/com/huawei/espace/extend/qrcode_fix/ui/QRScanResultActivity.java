/*
 * Shows a scan result passed in through the launching intent's "result" extra and lets the user
 * copy it to the clipboard. initializeData stores the intent, and initializeComposition then reads
 * the extra into the result view and shows the copy button only when that text is non-empty.
 * copyText reads the text back from the view, not from the intent.
 */
package com.huawei.espace.extend.qrcode_fix.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;

public class QRScanResultActivity extends BaseActivity {

    private TextView tvResult;

    private TextView tvCopy;

    /**
     * Stored by initializeData and read in initializeComposition, so that order is needed or the
     * extra lookup runs on a null intent.
     */
    private Intent intent;

    @Override
    public void initializeData() {
        intent = getIntent();
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_qrcoderesult);

        setTitle("扫描结果");
        tvResult = findViewById(R.id.tv_result_extendZxingResult);
        tvCopy = findViewById(R.id.tv_copy_extendZxingResult);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that DeviceManager reports as fast clicks are dropped, so one quick burst
                // copies only once.
                if (DeviceManager.isFastClick()) {
                    return;
                }
                copyText();
            }
        });

        String resutlt = intent.getStringExtra("result");
        tvResult.setText(resutlt);

        if (TextUtils.isEmpty(resutlt)) {
            // INVISIBLE rather than GONE hides the button for a null or empty result while keeping
            // its space in the layout.
            tvCopy.setVisibility(View.INVISIBLE);
        } else {
            tvCopy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearData() {

    }

    /**
     * 复制扫码结果. <br>
     */
    private void copyText() {
        // Trimming makes whitespace-only text count as empty, which shows the toast instead of
        // copying.
        String result = tvResult.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            DialogUtil.showToast(this, "扫码结果为空");
            return;
        }

        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("扫码结果", result);
        manager.setPrimaryClip(data);

        DialogUtil.showToast(this, "文本已复制到剪贴板");
    }
}
