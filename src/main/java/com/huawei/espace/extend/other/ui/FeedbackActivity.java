/*
 * Shows a feedback form whose single button label also serves as the screen's state: "提交" submits,
 * "确定" resets after an error, and "返回" closes the screen. switchStyle is the only method that sets
 * the views' visibility and the button text, so the click handler depends on the labels it writes.
 * A submit checks connectivity and non-empty input, shows a progress bar, and after a delay shows
 * the success message.
 */
package com.huawei.espace.extend.other.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.os.ActivityStack;

/**
 * 描述：反馈界面
 */

public class FeedbackActivity extends BaseActivity {

    private EditText etInput;
    private ProgressBar proLoading;
    private TextView tvMsg;
    private Button btnSubmit;

    @Override
    public void initializeComposition() {
        setContentView(R.layout.aty_feedback);

        setTitle("举报反馈");

        etInput = findViewById(R.id.et_content_feedback);
        proLoading = findViewById(R.id.pro_loading_feedback);
        tvMsg = findViewById(R.id.tv_msg_feedback);
        btnSubmit = findViewById(R.id.btn_submit_feedback);

        // One shared listener is used, and it branches on the current button label rather than on
        // a separate state field.
        btnSubmit.setOnClickListener(onClickListener);

        // This starts the screen in the editable state: the input is shown, the message is hidden,
        // and the button reads "提交".
        switchStyle(false, false, null);
    }

    @Override
    public void initializeData() {

    }

    @Override
    public void clearData() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped, so a double tap cannot schedule two delayed success
            // updates.
            if (DeviceManager.isFastClick()) {
                return;
            }
            if (v.getId() == R.id.btn_submit_feedback) {
                String feedback = "";
                // The label is compared after trimming, so it must match exactly the texts that
                // switchStyle sets.
                String btnText = btnSubmit.getText().toString().trim();
                if (btnText.equals("提交")) {
                    feedback = etInput.getText().toString().trim();
                    if (!NetworkUtils.isConnectivityAvailable()) {
                        switchStyle(false, false, "当前网络不可用，请检查网络链接");
                    } else {
                        if (TextUtils.isEmpty(feedback)) {
                            switchStyle(false, false, "当前反馈信息为空，请输入");
                        } else {
                            // Hiding the button while loading blocks another submit until the
                            // delayed update restores it.
                            switchStyle(true, false, null);

                            //3到5秒的随机延时后显示提交成功
                            int delay = (int) (Math.random() * 3 + 3) * 1000;
                            // The cast truncates before the multiplication, so the delay is 3000,
                            // 4000 or 5000 ms. For example, a random value of 0.7 gives 5.1, then
                            // 5, then 5000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            switchStyle(false, true, "提交成功，感谢您的反馈");
                                        }
                                    });
                                }
                            }, delay);
                        }
                    }
                } else if (btnText.equals("确定")) {
                    //复原样式
                    switchStyle(false, false, null);
                } else if (btnText.equals("返回")) {
                    // This removes this activity from the app's own activity stack instead of
                    // calling finish directly.
                    ActivityStack.getIns().popup(FeedbackActivity.class);
                }
            }
        }
    };

    /**
     * isLoad shows only the progress bar. Otherwise a null msg restores the editable form, and a
     * non-null msg shows that text with "返回" when isSuccess is true or "确定" when it is false. The
     * work is posted to the UI thread, so it is safe to call from any thread.
     */
    private void switchStyle(final boolean isLoad, final boolean isSuccess, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //切换样式
                if (isLoad) {
                    // INVISIBLE keeps the input's layout space, so the screen does not shift
                    // between states. The progress bar and button use GONE instead.
                    etInput.setVisibility(View.INVISIBLE);
                    tvMsg.setVisibility(View.GONE);
                    proLoading.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                } else {
                    proLoading.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    if (msg == null) {
                        etInput.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                        btnSubmit.setText("提交");
                    } else {
                        etInput.setVisibility(View.INVISIBLE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(msg);
                        if (isSuccess) {
                            btnSubmit.setText("返回");
                        } else {
                            btnSubmit.setText("确定");
                        }
                    }
                }
            }
        });
    }
}
