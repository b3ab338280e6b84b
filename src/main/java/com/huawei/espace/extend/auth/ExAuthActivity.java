/*
 * Asks the signed-in user to confirm identity by fingerprint or by login password. On success it
 * sets RESULT_OK with a boolean "data" extra of true and pops itself through ActivityStack. The
 * mode is chosen from the launching intent's "type" extra, and the title bar button can toggle
 * between modes. Fingerprint mode needs Android 6.0 or later, sensor hardware, an enrolled
 * fingerprint and a secure lock screen; each missing prerequisite is reported in red. A
 * CancellationSignal shared by the mode switches and clearData stops a pending scan whenever the
 * password mode is entered or the data is cleared.
 */
package com.huawei.espace.extend.auth;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.device.DeviceManager;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.os.ActivityStack;

/**
 * 鉴权验证
 *
 */
public class ExAuthActivity extends BaseActivity {
    // 指纹鉴权
    public static final int TYPE_FINGER = 101;
    // 密码鉴权
    public static final int TYPE_PASSWORD = 102;

    /**
     * Holds the mode the title bar toggle will switch to next, not the mode on screen.
     * switchFinger(true) sets it false, and switchFinger(false) sets it true.
     */
    private boolean isShowFinger = true;
    private Context context;
    /**
     * The launching intent, kept so initData can read its "type" extra.
     */
    private Intent intent;

    // 系统指纹管理
    private FingerprintManagerCompat managerCompat;
    // 标识位
    private CancellationSignal cancellationSignal;

    /********************************************* 切换区域操作 ********************************************/
    private LinearLayout llShowFinger;

    private LinearLayout llShowPwd;

    /********************************************* 切换区域操作 ********************************************/
    /******************************************** 指纹识别区域操作 **********************************************/
    private TextView tvShowFinger;

    /********************************************* 密码区域操作 *********************************************/
    private EditText etInputPwd;
    /**
     * tvAuthPwd submits the password. proLoading replaces it while a check is pending, and
     * tvShowPwd shows the password result or error text.
     */
    private TextView tvAuthPwd;
    private ProgressBar proLoading;
    private TextView tvShowPwd;
    /********************************************** 密码区域操作 **********************************************/
    /********************************************** 公共区域操作 **********************************************/
    private TextView tvChange;
    /********************************************* 公共区域操作 ***********************************************/

    /********************************************* 个人信息区域操作 *******************************************/
    private ImageView ivHead;
    private TextView tvName;
    /********************************************** 个人信息区域操作 ******************************************/


    @Override
    public void initializeData() {
        // The activity itself serves as the context for ContactHeadFetcher.
        context = this;
        intent = getIntent();
    }

    @Override
    public void initializeComposition() {
        // The views must exist before initData, because its helpers write to them directly.
        setContentView(com.braralio.dfht.customs.R.layout.extend_aty_finger_check);

        initView();
        initData();
    }

    @Override
    public void clearData() {
        // Stops any fingerprint scan still waiting when the activity clears its data. The
        // isCanceled check skips a signal that a mode switch or callback already cancelled.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    private void initView() {
        llShowFinger = findViewById(com.braralio.dfht.customs.R.id.ll_showFinger_exAuthCheck);
        tvShowFinger = findViewById(com.braralio.dfht.customs.R.id.tv_show_exAuthCheck);

        llShowPwd = findViewById(com.braralio.dfht.customs.R.id.ll_showPwd_exAuthCheck);
        etInputPwd = findViewById(com.braralio.dfht.customs.R.id.et_inputPwd_exAuthCheck);
        tvAuthPwd = findViewById(com.braralio.dfht.customs.R.id.tv_authPwd_exAuthCheck);
        tvAuthPwd.setOnClickListener(onClickListener);
        proLoading = findViewById(com.braralio.dfht.customs.R.id.pro_loadingPwd_exAuthCheck);
        tvShowPwd = findViewById(com.braralio.dfht.customs.R.id.tv_showPwd_exAuthCheck);

        ivHead = findViewById(com.braralio.dfht.customs.R.id.iv_head_exAuthCheck);
        tvName = findViewById(com.braralio.dfht.customs.R.id.tv_name_exAuthCheck);
    }

    private void initData() {
        // initTitle must run before initFinger, because on versions below 6.0 initFinger hides
        // tvChange.
        initTitle();
        initPersonalInformation();
        initFinger();
        // Below Android 6.0 initFinger has already chosen password mode, which stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // A missing "type" extra defaults to fingerprint mode. TYPE_PASSWORD also hides the
        // toggle, so the user cannot move to fingerprint. Any other value starts no scan and
        // leaves both areas as the layout defines them.
        switch (intent.getIntExtra("type", TYPE_FINGER)) {
            case TYPE_FINGER:
                tvChange.setVisibility(View.VISIBLE);
                switchFinger(true);
                break;
            case TYPE_PASSWORD:
                tvChange.setVisibility(View.GONE);
                switchFinger(false);
                break;
            default:
                break;
        }
    }

    private void initTitle() {
        setTitle("鉴权校验");
        // The title bar's right button acts as the mode toggle. Its text names the mode it
        // switches to, starting with password check.
        tvChange = findViewById(R.id.right_btn);
        tvChange.setVisibility(View.VISIBLE);
        tvChange.setText(getResources().getString(com.braralio.dfht.customs.R.string.auth_changePwdCheck));
        tvChange.setOnClickListener(onClickListener);
    }

    /*************************************** 个人数据区域操作 ***************************************/
    private void initPersonalInformation() {
        // The result of getMyContact is used without a null check. The name is shown directly, and
        // the avatar is loaded asynchronously by the user's number.
        PersonalContact user = ContactLogic.getIns().getMyContact();
        tvName.setText(user.getName());
        ContactHeadFetcher headFetcher = new ContactHeadFetcher(context);
        headFetcher.loadHead(user.getEspaceNumber(), ivHead);
    }
    /*************************************** 个人数据区域操作 ***************************************/

    /*************************************** 指纹数据区域操作 ***************************************/
    /**
     * 初始化指纹管理，系统版本低于6.0时切换到密码鉴权
     */
    private void initFinger() {
        // 如果小于版本6.0，则切换到密码鉴权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tvChange.setVisibility(View.GONE);
            switchFinger(false);
            return;
        }

        // On 6.0 and later this only prepares the manager and signal. The scan itself starts
        // later, when switchFinger(true) calls checkFinger.
        if (managerCompat == null) {
            managerCompat = FingerprintManagerCompat.from(this);
        }
        if (cancellationSignal == null) {
            cancellationSignal = new CancellationSignal();
        }
    }

    /**
     * 开始指纹校验
     * 依次检查是否有指纹硬件、是否设置指纹、是否设置锁屏密码
     */
    private void checkFinger() {
        // Checks run in a fixed order: hardware, enrolled fingerprints, secure lock screen. The
        // first failure shows its message in red and no scan starts, leaving the password toggle
        // as the way forward.
        if (!hasFingerHard()) {
            switchTextStyle(true,
                    getResources().getString(com.braralio.dfht.customs.R.string.tips_auth_notFindFingerHard),
                    tvShowFinger);
            return;
        }

        if (!hasSystemFinger()) {
            switchTextStyle(true,
                    getResources().getString(com.braralio.dfht.customs.R.string.tips_auth_notFindSystemFinger),
                    tvShowFinger);
            return;
        }

        if (!hasSystemLock()) {
            switchTextStyle(true,
                    getResources().getString(com.braralio.dfht.customs.R.string.tips_auth_notFindSystemLock),
                    tvShowFinger);
            return;
        }

        // Authenticates with no crypto object, flags 0 and a null handler, tied to the current
        // cancellationSignal. Every callback writes its text through switchTextStyle, which posts
        // to the UI thread.
        managerCompat.authenticate(null, 0, cancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // Lockout follows too many failed attempts. The scan is cancelled and the
                        // message tells the user to switch to password check.
                        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                                cancellationSignal.cancel();
                            }
                            String msg = errString + "\n您可以切换到密码校验界面，进行密码校验";
                            switchTextStyle(true, msg, tvShowFinger);
                        } else {
                            // A canceled error follows a cancelled scan, such as switching to
                            // password mode or clearData. It is ignored, so no stale red message
                            // appears.
                            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                                return;
                            }
                            switchTextStyle(true, String.valueOf(errString), tvShowFinger);
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        // Help hints from the sensor are shown in red, but they do not end the
                        // scan.
                        switchTextStyle(true, String.valueOf(helpString), tvShowFinger);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        // On a match, success is shown in the secondary color and the signal is
                        // cancelled. The result is then set before the activity is popped, so the
                        // caller receives the "data" extra.
                        switchTextStyle(false, "校验成功", tvShowFinger);
                        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                            cancellationSignal.cancel();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", true);
                        setResult(RESULT_OK, intent);
                        ActivityStack.getIns().popup(ExAuthActivity.class);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A failure is a finger that did not match. The scan keeps listening, so
                        // the user can simply try again.
                        switchTextStyle(true, "校验失败，请切换指纹后重试", tvShowFinger);
                    }
                }, null);
    }
    /*************************************** 指纹数据区域操作 ***************************************/

    /*************************************** 密码数据区域操作 ***************************************/
    private void checkPwd(final String pwdStr) {
        // The loading state disables the toggle and input and swaps the submit button for the
        // spinner. The Handler is created on the UI thread, since this runs from a click, and the
        // comparison happens only after a fixed 2000 ms delay.
        updateUI(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI(false);

                        // With no stored login password, the check stops and suggests retrying or
                        // using fingerprint instead of comparing.
                        if (TextUtils.isEmpty(CommonVariables.getIns().getPassword())) {
                            switchTextStyle(true, "未查询到登陆密码，请重试或切换指纹验证", tvShowPwd);
                            return;
                        }

                        // This is an exact, case-sensitive String.equals between the stored
                        // password and the trimmed input.
                        if (CommonVariables.getIns().getPassword().equals(pwdStr)) {
                            switchTextStyle(false, "密码校验成功", tvShowPwd);
                            Intent intent = new Intent();
                            intent.putExtra("data", true);
                            setResult(RESULT_OK, intent);
                            ActivityStack.getIns().popup(ExAuthActivity.class);
                        } else {
                            switchTextStyle(true, "密码校验错误，请重新输入登录密码", tvShowPwd);
                        }
                    }
                });
            }
        }, 2000);
    }

    /*************************************** 密码数据区域操作 ***************************************/

    /*************************************** 鉴权判断操作 ****************************************/
    /**
     * 是否安装有相关产品所需的硬件
     */
    private boolean hasFingerHard() {
        // A null manager, which happens below 6.0, counts as no hardware.
        if (managerCompat != null) {
            return managerCompat.isHardwareDetected();
        }
        return false;
    }

    /**
     * 是否设置指纹
     */
    private boolean hasSystemFinger() {
        if (managerCompat != null) {
            return managerCompat.hasEnrolledFingerprints();
        }
        return false;
    }

    /**
     * 是否设置锁屏密码
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasSystemLock() {
        // isKeyguardSecure is true when a PIN, pattern or password lock is set. @TargetApi only
        // silences the API level check; checkFinger reaches this only on 6.0 or later.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            return true;
        }
        return false;
    }
    /*************************************** 鉴权判断操作 ****************************************/


    /*************************************** 鉴权状态切换 ****************************************/
    private void switchFinger(final boolean isFinger) {
        // Posting to the UI thread lets this run from any thread, because it touches views and
        // starts a scan.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinger) {
                    // 切换到指纹鉴权
                    llShowFinger.setVisibility(View.VISIBLE);
                    llShowPwd.setVisibility(View.GONE);

                    tvChange.setText(getResources().getString(com.braralio.dfht.customs.R.string.auth_changePwdCheck));
                    isShowFinger = false;

                    // A fresh signal is created each time fingerprint mode is entered, because a
                    // cancelled CancellationSignal stays cancelled and cannot start a new scan.
                    cancellationSignal = new CancellationSignal();
                    checkFinger();
                } else {
                    // 切换到密码鉴权
                    llShowFinger.setVisibility(View.GONE);
                    llShowPwd.setVisibility(View.VISIBLE);

                    tvChange.setText(getResources().getString(com.braralio.dfht.customs.R.string.auth_changeFingerCheck));
                    isShowFinger = true;

                    // Entering password mode cancels the pending scan, so the sensor stops
                    // listening while the password area is shown.
                    if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                        cancellationSignal.cancel();
                    }
                }
            }
        });
    }

    private void updateUI(final boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    // While a password check is pending, the toggle and input are disabled, so the
                    // mode cannot change and the input cannot be edited.
                    tvChange.setEnabled(false);
                    etInputPwd.setEnabled(false);
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when the spinner takes its place.
                    tvAuthPwd.setVisibility(View.INVISIBLE);
                    proLoading.setVisibility(View.VISIBLE);
                } else {
                    tvChange.setEnabled(true);
                    etInputPwd.setEnabled(true);
                    tvAuthPwd.setVisibility(View.VISIBLE);
                    proLoading.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void switchTextStyle(final boolean self, final String msg, final TextView tvShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A self value of true marks an error in red. False uses the secondary text color
                // for success.
                if (self) {
                    tvShow.setTextColor(getResources().getColor(com.huawei.R.color.red));
                } else {
                    tvShow.setTextColor(getResources().getColor(com.huawei.R.color.textSecondary));
                }
                tvShow.setText(msg);
            }
        });
    }
    /*************************************** 鉴权状态切换 ****************************************/


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // DeviceManager.isFastClick debounces taps; a rapid repeat click, such as a double
            // submit, is dropped.
            if (DeviceManager.isFastClick()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.right_btn) {
                // Passes isShowFinger, which already holds the opposite of the current mode.
                switchFinger(isShowFinger);
            } else if (id == com.braralio.dfht.customs.R.id.tv_authPwd_exAuthCheck) {
                // The input is trimmed, so spaces-only input counts as empty, and surrounding
                // spaces never reach the comparison.
                String str = etInputPwd.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    switchTextStyle(true, "请输入密码", tvShowPwd);
                    return;
                }
                checkPwd(str);
            }
        }
    };
}
