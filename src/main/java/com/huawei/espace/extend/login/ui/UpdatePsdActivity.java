/*
 * Lets a user enter a new password twice, checks it on the device, sends it for a user id taken
 * from the launching intent, and reacts to the broadcast reply. initializeData registers
 * UpdateReceiver for the update action, and clearData unregisters it. initializeComposition builds
 * the views and attaches shared focus, click and text listeners. On the update button,
 * matchPsdRules must pass before LoginInterManager.updatePwdForUser is called with the id, the new
 * password and typeClass. The receiver only acts on replies whose "class" extra matches typeClass.
 * While a request is pending, updateUI locks the form and swaps the button for a progress bar
 * until the receiver unlocks it.
 */
package com.huawei.espace.extend.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.login.module.LoginInterManager;
import com.huawei.espace.extend.util.PatternUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.SoftInputUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePsdActivity extends BaseActivity {

    private Context context;
    /**
     * Timestamp taken when the instance is created, passed with each update request and compared
     * with the "class" extra of every incoming broadcast, so this instance handles only broadcasts
     * carrying its own tag.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    private Intent intent;
    private UpdateReceiver updateReceiver;
    private TextView tvRules;
    private EditText etNewPsd;
    private ImageView ivClearNewPsd;
    private EditText etConfirmPsd;
    private ImageView ivClearConfirmPsd;
    private Button btnUpdate;
    private ProgressBar progressLoadUpdate;

    @Override
    public void initializeData() {
        // Kept for the "id" extra read when the update button is pressed; if it is null the button
        // shows a single-button dialog instead of sending anything.
        intent = getIntent();
        context = this;

        updateReceiver = new UpdateReceiver();
        // Registered here and unregistered in clearData, so the receiver lives only as long as
        // this screen.
        ReceiverUtil.registerReceiver(context, new String[] {
                "com.dfht.updatePsdForUser"
        }, updateReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_updatepsd);

        setTitle("重置密码");

        initView();
        initData();
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(context, updateReceiver);
    }


    private void initView() {
        tvRules = findViewById(R.id.tv_rules_updatePsd);
        etNewPsd = findViewById(R.id.et_newPsd_updatePsd);
        // Both fields share one focus listener, and the two icons and the button share one click
        // listener; each listener branches on the view id.
        etNewPsd.setOnFocusChangeListener(onFocusChangeListener);
        ivClearNewPsd = findViewById(R.id.iv_clearNewPsd_updatePsd);
        ivClearNewPsd.setOnClickListener(onClickListener);
        etConfirmPsd = findViewById(R.id.et_confirmPsd_updatePsd);
        etConfirmPsd.setOnFocusChangeListener(onFocusChangeListener);
        ivClearConfirmPsd = findViewById(R.id.iv_clearConfirmPsd_updatePsd);
        ivClearConfirmPsd.setOnClickListener(onClickListener);
        btnUpdate = findViewById(R.id.btn_update_updatePsd);
        btnUpdate.setOnClickListener(onClickListener);
        progressLoadUpdate = findViewById(R.id.progress_loadUpdate_updatePsd);
    }

    private void initData() {
        tvRules.setText("温馨提示：\n密码为8-16位，须包含数字、大写字母、小写字母、特殊符号中至少3种元素");
        etNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so a field holding only spaces counts as empty and hides its
                // icon.
                if (TextUtils.isEmpty(etNewPsd.getText().toString().trim())) {
                    ivClearNewPsd.setVisibility(View.INVISIBLE);
                } else {
                    ivClearNewPsd.setVisibility(View.VISIBLE);
                }
                // Runs after every edit of either field, so the button state always reflects both
                // fields together.
                setUpdateDisable();
            }
        });
        etConfirmPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etConfirmPsd.getText().toString().trim())) {
                    ivClearConfirmPsd.setVisibility(View.INVISIBLE);
                } else {
                    ivClearConfirmPsd.setVisibility(View.VISIBLE);
                }
                setUpdateDisable();
            }
        });
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty; for example "abc" with "
     * " leaves it disabled. The full rules are checked only on press, in matchPsdRules.
     */
    private void setUpdateDisable() {
        if (etNewPsd.getText() == null || TextUtils.isEmpty(etNewPsd.getText().toString().trim())
                || etConfirmPsd.getText() == null || TextUtils.isEmpty(etConfirmPsd.getText().toString().trim())) {
            btnUpdate.setEnabled(false);
        } else {
            btnUpdate.setEnabled(true);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: empty, shorter
     * than 8, longer than 16, PatternUtil.isLoginPsd, then equality with the confirmation. Lengths
     * are measured after trimming, so " abcdefg " counts as 7 characters and fails the length
     * check.
     */
    private boolean matchPsdRules() {
        String newPsd = etNewPsd.getText().toString().trim();
        String confirmPsd = etConfirmPsd.getText().toString().trim();

        if (TextUtils.isEmpty(newPsd)) {
            DialogUtil.showToast(context, "密码不能为空");
            return false;
        }
        if (newPsd.length() < 8) {
            DialogUtil.showToast(context, "密码长度不足8位");
            return false;
        }
        if (newPsd.length() > 16) {
            DialogUtil.showToast(context, "密码长度超出16位");
            return false;
        }
        if (!PatternUtil.isLoginPsd(newPsd)) {
            DialogUtil.showToast(context, "密码与校验规则不匹配");
            return false;
        }
        if (!newPsd.equals(confirmPsd)) {
            DialogUtil.showToast(context, "两次输入的密码不一致");
            return false;
        }


        return true;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read before the switch so the icon branches can place the cursor after the trimmed
            // text once the input type changes.
            String newPsd = etNewPsd.getText().toString().trim();
            String confirmPsd = etConfirmPsd.getText().toString().trim();

            switch (v.getId()) {
                case R.id.iv_clearNewPsd_updatePsd:
                    // The icon's selected state records whether the text is currently shown;
                    // pressing it flips between the masked and the visible password input type.
                    if (ivClearNewPsd.isSelected()) {
                        ivClearNewPsd.setSelected(false);
                        etNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        ivClearNewPsd.setSelected(true);
                        etNewPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    etNewPsd.setSelection(newPsd.length());
                    break;
                case R.id.iv_clearConfirmPsd_updatePsd:
                    if (ivClearConfirmPsd.isSelected()) {
                        ivClearConfirmPsd.setSelected(false);
                        etConfirmPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        ivClearConfirmPsd.setSelected(true);
                        etConfirmPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    etConfirmPsd.setSelection(confirmPsd.length());
                    break;
                case R.id.btn_update_updatePsd:
                    // Runs before validation, so the keyboard and icons are dismissed even when a
                    // toast then reports a rule failure.
                    updateLoginStyle();
                    if (!matchPsdRules()) {
                        return;
                    }
                    if (intent == null) {
                        DialogUtil.showSingleButtonDialog(context, context.getResources().getString(R.string.tips_updatePsdFail));
                        return;
                    }
                    String id = intent.getStringExtra("id");
                    // Locks the form; only the receiver calls updateUI(false), so the form stays
                    // locked until a matching broadcast arrives.
                    updateUI(true);
                    Map<String, String> params = new HashMap<>();
                    params.put("userGuid", id);
                    params.put("newPwd", newPsd);
                    // typeClass is passed with the request so that UpdateReceiver can recognise
                    // the reply meant for this instance.
                    LoginInterManager.updatePwdForUser(context, typeClass, params);
                    break;
            }
        }
    };

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Moves the cursor to the end of the text on every focus change, both gained and lost.
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                et.setSelection(et.getText().toString().length());
            }
            // Only the focused field shows its icon, and only when it holds non-blank text; the
            // other field's icon is always hidden, so at most one icon is visible.
            if (R.id.et_newPsd_updatePsd == v.getId()) {
                String newPsd = etNewPsd.getText().toString().trim();
                if (hasFocus && !TextUtils.isEmpty(newPsd)) {
                    ivClearNewPsd.setVisibility(View.VISIBLE);
                } else {
                    ivClearNewPsd.setVisibility(View.INVISIBLE);
                }
                ivClearConfirmPsd.setVisibility(View.INVISIBLE);
                return;
            } else if (R.id.et_confirmPsd_updatePsd == v.getId()) {
                String confirmPsd = etConfirmPsd.getText().toString().trim();
                if (hasFocus && !TextUtils.isEmpty(confirmPsd)) {
                    ivClearConfirmPsd.setVisibility(View.VISIBLE);
                } else {
                    ivClearConfirmPsd.setVisibility(View.INVISIBLE);
                }
                ivClearNewPsd.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Posted through runOnUiThread so it can be called from the click handler, the receiver or the
     * delayed runnable. Unlocking re-enables the button whatever the fields hold and leaves both
     * icons hidden until the next edit or focus change.
     */
    private void updateUI(final boolean isLoad) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoad) {
                    etNewPsd.setEnabled(false);
                    ivClearNewPsd.setVisibility(View.INVISIBLE);
                    etConfirmPsd.setEnabled(false);
                    ivClearConfirmPsd.setVisibility(View.INVISIBLE);
                    btnUpdate.setEnabled(false);
                    btnUpdate.setVisibility(View.GONE);
                    progressLoadUpdate.setVisibility(View.VISIBLE);
                } else {
                    etNewPsd.setEnabled(true);
                    etConfirmPsd.setEnabled(true);
                    btnUpdate.setEnabled(true);
                    btnUpdate.setVisibility(View.VISIBLE);
                    progressLoadUpdate.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Hides the keyboard and both icons, and clears focus from both fields before a submit.
     */
    private void updateLoginStyle() {
        SoftInputUtil.hideSoftInput(context);
        ivClearNewPsd.setVisibility(View.INVISIBLE);
        ivClearConfirmPsd.setVisibility(View.INVISIBLE);
        etNewPsd.clearFocus();
        etConfirmPsd.clearFocus();
    }

    /**
     * Reads the action, the "class" extra and a serialized InterDataSendBean from each broadcast.
     * If the bean's type is 1001, its object is shown as a dialog message and the form is unlocked
     * for another attempt. For any other type, after a 200 ms delay it opens
     * UpdateSuccessActivity, unlocks the form and removes this activity through ActivityStack.
     */
    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            String className = intent.getStringExtra("class");
            InterDataSendBean bean = (InterDataSendBean) intent.getSerializableExtra("data");

            // Both the instance tag and the update action must match; any other broadcast is
            // ignored.
            if (className.equals(typeClass) && action.equals("com.dfht.updatePsdForUser")) {
                if (bean.getType() == 1001) {
                    DialogUtil.showSingleButtonDialog(context, (String) bean.getObj());
                    updateUI(false);
                } else {
                    // The Handler is created on the thread running onReceive, and the runnable
                    // starts the next screen from that thread after the 200 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(context, UpdateSuccessActivity.class));
                            updateUI(false);
                            ActivityStack.getIns().popup(UpdatePsdActivity.class);
                        }
                    }, 200);
                }
            }
        }
    }


}
