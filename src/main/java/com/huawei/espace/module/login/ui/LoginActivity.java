/*
 * Drives the login screen, which has two tabs: account with password, and phone with SMS
 * verification code. It checks the input and starts a server connection through LoginLogic on a
 * worker thread. Outcomes come back as messages on msgHandler, or, for the phone tab, as
 * broadcasts to LoginReceiver. A success goes on to base-data loading and then MainActivity; a
 * failure brings the form back and shows a dialog. The phone flow first requests a code, then
 * trades phone and code for a login name and encoded password, and from there joins the account
 * path at connectIMServer. Shared fields such as savedUserName, savedPwd, curLoginType and
 * kickOutRecieved, plus the dialog guards, link these paths, and updateLoginUI switches between
 * the form and a progress animation.
 */
package com.huawei.espace.module.login.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.library.async.AsynProcess;
import com.huawei.common.library.async.SimpleESpaceProcess;
import com.huawei.common.os.EventHandler;
import com.huawei.common.res.LocService;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.base.BaseResponseData;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.login.bean.PhoneDataBean;
import com.huawei.espace.extend.login.module.LoginInterManager;
import com.huawei.espace.extend.login.ui.ForgetPsdActivity;
import com.huawei.espace.extend.util.Base64Util;
import com.huawei.espace.extend.util.CountDownTimer;
import com.huawei.espace.extend.util.PatternUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.Services;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.framework.util.LocalLog;
import com.huawei.espace.module.login.logic.LoginLogic;
import com.huawei.espace.module.login.logic.OnLoginCallback;
import com.huawei.espace.module.login.logic.OnLoginListener;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.espace.module.welcome.ui.NetSettingActivity;
import com.huawei.espace.util.SizeUtil;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.ProcessDialog;
import com.huawei.espace.widget.dialog.SimpleDialog;
import com.huawei.module.anyoffice.SvnWapper;
import com.huawei.os.ActivityStack;
import com.huawei.os.SDKBuild;
import com.huawei.service.EspaceService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.LoginError;
import com.huawei.service.login.LoginErrorResp;
import com.huawei.service.login.LoginUtil;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.utils.SoftInputUtil;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, OnLoginCallback, LoginLogic.ILocation {
    /**
     * Local handler message code for a kick-out; handleBackToLoginView turns the response code's
     * BE_KICKED_OUT status into this message.
     */
    private static final int BE_KICKED_OUT = -6;

    /**
     * Used in two roles: as a handler message code, whose description travels in msg.obj, and as
     * an errorCode intent extra checked in backToLoginActivityPrompt.
     */
    private static final int INCORRECT_DEVICEID = -11;

    /**
     * Used both as an incoming status in handleBackToLoginView and as the message code that status
     * is forwarded under, so the two values must stay equal.
     */
    private static final int SVN_SUPPORT_ERROR = 705;

    private Button btnLogin;

    private EditText etAccount, etPsd, etPhone, etVerCode;

    /**
     * Runs the SSO lookup in getAnyOfficeSSOInfo off the UI thread; its result returns through
     * msgHandler.
     */
    private AsynProcess process = AsynProcess.getNewProcess();

    /**
     * Login name handed to AccountShare in connectIMServer. It is set from the account field on a
     * login click, or from the phone lookup result in loginAccount.
     */
    private String user;

    /**
     * Upper bound for a prefilled password in setAccountInfoAndRefreshUI; there it is compared
     * with String.length(), which counts characters, not bytes.
     */
    private static final int PVALUE_MAX_BYTE_LEN = 64;

    /**
     * Acts as a byte limit in checkAccountLength (bytes in the default charset) and as a character
     * limit in setAccountInfoAndRefreshUI.
     */
    private static final int USERNAME_MAX_BYTE_LEN = 200;

    /**
     * Replaced in initializeData by 4.5% of the screen height, rounded to the nearest pixel.
     */
    private int logoTopPaddingOn = 36;

    /**
     * Replaced in initializeData by half the screen height minus 161.37 dp in pixels; it is only
     * logged when the progress animation starts.
     */
    private int logoTopPaddingOFF = 105;

    /**
     * Broadcast actions set in initializeData, registered by regBroadcast and removed by
     * unregBroadcast.
     */
    private String[] actionNames;

    /**
     * Zero-length array used only as a monitor, guarding isCancelLogin between updateLoginUI and
     * preLogin.
     */
    private final byte[] loginLock = new byte[0];

    /**
     * Read by preLogin under loginLock; while it is true, a login response is refused.
     * updateLoginUI(false) sets it back to false each time the form returns.
     */
    private boolean isCancelLogin = false;

    /**
     * Set when a kick-out message arrives so that a later message 0 does not move on to the main
     * screen. It is cleared by the kick-out dialog's button or by a new login click.
     */
    private boolean kickOutRecieved = false;

    /**
     * Name and password used to prefill the form; the account watcher also restores the password
     * when the typed name equals savedUserName. Loaded in initializeData and replaced by SSO
     * results or cleared by the clear actions.
     */
    private String savedUserName;

    private String savedPwd;

    /**
     * Filled in connect() once the service connection exists; getService returns it, so it stays
     * null until then.
     */
    private ServiceProxy mService;

    /**
     * Guard that keeps at most one SSO-failure dialog on screen; the dialog's button or its cancel
     * resets it.
     */
    private boolean isSsoShow = false;

    /**
     * Same single-dialog guard, used for connection-error dialogs.
     */
    private boolean isNetConnectErrorShow = false;

    /**
     * Handler passed to SelfServiceInvoker in connect(), on which the post-connect runnable is
     * scheduled.
     */
    private Handler startServiceHandler = new Handler();

    private ViewGroup loginRoot;

    /**
     * Package-private so LoginFailRunnable can call clearResource and onLoginFail; created in
     * initLoginLogic, and most handler cases call into it.
     */
    LoginLogic logic;

    OnLoginListener listener = new OnLoginListener(this);

    /**
     * Holds the other-terminal confirmation dialog so dismissCheckDialog can close it on timeout
     * or on a connection error.
     */
    private Dialog dialog;

    private ImageView ivSetting, ivAnim, ivClearAccount, ivClearPhone, ivClearPsd;

    private AnimationDrawable loginAnim;

    private LinearLayout llNewLayout, llAccountLayout, llPhoneLayout;

    private RelativeLayout rlAccountNav, rlPhoneNav;

    private TextView tvAccountNav, tvPhoneNav, tvFogPsd, tvSendVerCode;

    private View viewAccountNav, viewPhoneNav;

    /**
     * Request code for LoginSettingActivity; onActivityResult clears the fields and saved
     * credentials when the returned data asks for it.
     */
    private static final int CLEAR_ACCOUNT_REQ = 2;

    /**
     * Verification-code countdown. A new one is created on each send, and it is cancelled in
     * stopDownTime and onDestroy.
     */
    private CountDownTimer downTimer;

    private LoginReceiver loginReceiver;

    /**
     * Extras taken from the launching intent in initializeComposition and handed unchanged to
     * MainActivity in startMainActivity.
     */
    private MediaResource mediaResource;

    private ArrayList<String> espaceNumList;

    private String eSpaceNumToChat, phoneNum;

    private int shareMessageType;

    // Handles login state messages posted by the login logic
    private final Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler was created on the thread that built the activity, so messages posted
            // from worker threads, such as those from getAnyOfficeSSOInfo, are processed here on
            // the UI thread. Each case either moves the login forward or ends it. Most error cases
            // start with doLoginFailedOperation, directly or via cancelLogin2 or
            // handleConnectError, so the form is restored before the dialog appears.
            String desc;
            Logger.debug("eSpaceApp", "msg. what = " + msg.what);
            switch (msg.what) {
                case 0: // prepare to main activity
                    // A kick-out received earlier in this attempt stops the move to data loading
                    // until the user dismisses the kick-out dialog or presses login again.
                    if (kickOutRecieved) {
                        Logger.error("eSpaceApp", "[Login]-----> kickOutRecieved ...");
                        return;
                    }
                    Logger.info("eSpaceApp", "[Login]-----> PREPARE_TO_MAINACTIVITY ...");
                    // Passes this handler to DataInitLogic so it can report back; case 100 below
                    // then opens the main screen.
                    DataInitLogic.getIns().initBaseData(LoginActivity.this.msgHandler);
                    break;
                case 100: // base data initialized
                    startMainActivity();
                    break;
                case 2: // connect error
                    // Closes a pending other-terminal dialog before the connection-error dialog is
                    // shown.
                    dismissCheckDialog();
                    handleConnectError(msg.arg2);
                    break;
                case 1: // login error
                    doLoginFailedOperation();
                    // Only a LoginErrorResp payload is handed to the error handler; any other
                    // payload, including null, just restores the form.
                    if (null != msg.obj && msg.obj instanceof LoginErrorResp) {
                        LoginErrorResp errorResp = (LoginErrorResp) msg.obj;
                        ResponseCodeHandler.ResponseCode errCode = errorResp.getStatus();
                        String errDesc = errorResp.getDesc();
                        String url = errorResp.getForgetPasswordURL();
                        ResponseErrorCodeHandler.getIns().handleError(errCode, errDesc, url);
                        if (ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT == errorResp.getStatus()) {
                            // For a disabled account, the secret of the active tab is cleared: the
                            // password in account mode (1000), the verification code in any other
                            // mode.
                            if (curLoginType == 1000) {
                                etPsd.setText("");
                            } else {
                                etVerCode.setText("");
                            }
                        }
                    }
                    break;
                case BE_KICKED_OUT:
                    // Blocks case 0 until the dialog's button clears the flag.
                    kickOutRecieved = true;
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.account_login_otherplace),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginActivity.this.kickOutRecieved = false;
                                }
                            });
                    break;
                case 3: // device rooted
                    // cancelLogin2 also removes any pending other-terminal auto-cancel before the
                    // root warning is shown.
                    cancelLogin2();
                    handleDeviceRooted();
                    break;
                case SVN_SUPPORT_ERROR:
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.svn_support_error), null);
                    break;
                case -5: // configuration file not found
                    doLoginFailedOperation();
                    // A missing or empty description means no dialog; otherwise the dialog's
                    // button opens NetSettingActivity.
                    if (msg.obj == null) {
                        desc = "";
                    } else {
                        desc = msg.obj.toString();
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        logic.showSigleBtnDlg(desc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToNetSetting();
                            }
                        });
                    }
                    break;
                case 1004: // SSO info obtained
                    // SSO lookup succeeded: the form is filled from the values getAnyOfficeSSOInfo
                    // stored just before posting 1004.
                    if (null != etAccount) {
                        etAccount.setText(savedUserName);
                        etPsd.setText(savedPwd);
                        if (CommonVariables.getIns().isHwucInTermialConfig()) {
                            Logger.info("eSpaceApp", "LOGIN_ANYOFFICE_SSO_SUC, isHwucInTermialConfig");
                            ivClearAccount.setVisibility(View.VISIBLE);
                            etAccount.clearFocus();
                            if (CommonVariables.getIns().isFirstLogin()) {
                                Logger.debug("[SSO]", "[Login]is FirstLogin");
                            } else {
                                Logger.debug("[SSO]", "[Login] is not FirstLogin");
                            }
                            // Submits automatically only when the login button is visible and
                            // enabled and the SSO auto-login flag is set. The flag is then
                            // cleared, so later 1004 messages, which can come on each onResume, do
                            // not submit again.
                            if (btnLogin != null && btnLogin.getVisibility() == View.VISIBLE && btnLogin.isEnabled() && CommonVariables.getIns().isSsoShouldAutoLogin()) {
                                btnLogin.performClick();

                                CommonVariables.getIns().setSsoAutoLogin(false);
                            }
                            AccountShare.getIns().setSsoUserInput(false);
                        } else {
                            // Without that terminal configuration, the SSO credentials are shown
                            // read-only and the clear icon is hidden.
                            etAccount.setEnabled(false);
                            etPsd.setEnabled(false);
                            ivClearAccount.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 1003: // SSO failed
                    cancelLogin2();
                    // Ignored unless SSO login is configured, although cancelLogin2 has already
                    // restored the form by this point.
                    if (!SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
                        Logger.error("eSpaceApp", "[Login]-----> LOGIN_ANYOFFICE_SSO_FAILED, but now is not anyoffice login ...");
                        break;
                    }

                    // With the terminal configuration, the fields stay editable and are refilled
                    // from the MDM account and password, provided those pass
                    // setAccountInfoAndRefreshUI's checks.
                    if (CommonVariables.getIns().isHwucInTermialConfig()) {
                        Logger.info("eSpaceApp", "get Huwc sso failed, cancel sso config, now user can edit user name and pwd ...");
                        String pwd = SvnWapper.getIns().getW3MDMValue();
                        String user = SvnWapper.getIns().getW3MDMAccount();
                        Logger.info("eSpaceApp", "use MDM user name and pwd ...");
                        setAccountInfoAndRefreshUI(pwd, user);
                        break;
                    }
                    etPsd.setText("");
                    if (null != etAccount) {
                        // Otherwise the account field is emptied and locked, the saved credentials
                        // are dropped, and one failure dialog is shown under the isSsoShow guard.
                        etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        etAccount.setText("");
                        etAccount.setEnabled(false);
                        cleanData();
                        if (!isSsoShow) {
                            showSingleBtnDlg(getString(R.string.sso_login_fail_prompt), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isSsoShow = false;
                                }
                            }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    isSsoShow = false;
                                }
                            }, true);
                            isSsoShow = true;
                        }
                    }
                    break;
                case INCORRECT_DEVICEID:
                    // This case does not call doLoginFailedOperation; it shows the description,
                    // then clears the password and gives it focus.
                    desc = null == msg.obj ? "" : msg.obj.toString();
                    logic.showSigleBtnDlg(desc, null);
                    cleanPassword();
                    break;
                case 1001: // no login right on this terminal
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.uc_login_right_limit_android), null);
                    break;
                case 1002: // logged in on another terminal
                    onLoginOtherTerminal(msg);
                    break;
                case 1000://原3G登录
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.login_3g_disabled), null);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logging and the two BaseActivity flags are set before super.onCreate, so they are
        // already in place when the base class's creation runs.
        LocalLog.initializeLog();
        setCallServiceFlag(false);
        setAppIconFlag(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean handleLowMemory(Bundle savedInstanceState) {
        // Always returns true; a non-null saved state only produces a log entry.
        if (null != savedInstanceState) {
            Logger.debug("eSpaceApp", "LoginActivity not handle lowMemory!");
        }
        return true;
    }

    @Override
    public void initializeData() {
        // Must run before initNewView, which copies these values into the fields.
        savedUserName = AccountShare.getIns().getLoginUser();
        savedPwd = CommonVariables.getIns().getPassword();
        actionNames = new String[] {"com.huawei.espace.SvnAuthenticationError"};

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Adding 0.5f before the int cast rounds to the nearest pixel: a height of 1280 gives 57.6
        // + 0.5 = 58.1, so 58.
        logoTopPaddingOn = (int) (dm.heightPixels * 0.045f + 0.5f);

        logoTopPaddingOFF = dm.heightPixels / 2 - SizeUtil.dipToPx(161.37f);
        handleBackgroundLaunch();
    }

    private void initLoginLogic() {
        // The activity is passed in three argument positions; it implements both OnLoginCallback
        // and LoginLogic.ILocation.
        logic = new LoginLogic(this, msgHandler, this, this);
        logic.onLoginDefault();
    }

    private void handleBackgroundLaunch() {
        // A background launch sends the task to the back without showing the screen. The extra is
        // reset to false so a later read of the same intent does not repeat this.
        boolean launchFromBackground = false;
        Intent intent = getIntent();
        if (null != intent) {
            launchFromBackground = intent.getBooleanExtra("background_launch",
                    false);
        }
        if (launchFromBackground) {
            intent.putExtra("background_launch", false);
            Logger.debug("eSpaceService", "Voip Push : moveTaskToBack");
            moveTaskToBack(true);
        }
    }

    @Override
    public void initializeComposition() {
        // Order matters here: the views must exist before LoginLogic is built, and logic must
        // exist before the intent-driven prompts below, since each of them calls into it.
        setContentView(com.braralio.dfht.customs.R.layout.extend_aty_login_phone_apple);

        loginRoot = findViewById(com.braralio.dfht.customs.R.id.login_root);

        initNewView();

        initLoginLogic();
        logic.loginCheck();

        // Consumes an action that DataInitLogic cached and clears it, so that action is handled
        // only once.
        checkReceiveAction(logic);

        Intent intent = getIntent();
        backToLoginActivityPrompt(intent);
        backToLoginFromMain(intent);
        // Kept for startMainActivity, which forwards these values to MainActivity.
        phoneNum = intent.getStringExtra("phone_number_called");
        eSpaceNumToChat = intent.getStringExtra("eSpaceNumber");
        espaceNumList = intent.getStringArrayListExtra("eSpaceNumberList");
        mediaResource = (MediaResource) intent.getSerializableExtra("mediaResource");
        shareMessageType = intent.getIntExtra("share_message_type", 0);

        String strSsoUrlToken = intent.getStringExtra("UrlToken");
        // A URL SSO token stores the token and starts a connection right away, without a button
        // press.
        if (!TextUtils.isEmpty(strSsoUrlToken)) {
            Logger.info("eSpaceApp", "[SSO] strSsoUrlToken = ***");

            AccountShare.getIns().setUrlSsoToken(strSsoUrlToken);
            connectIMServer();
        }
    }


    private void checkReceiveAction(LoginLogic loginLogic) {
        // Action and data are read before clearCacheData, which would otherwise discard them.
        BaseData baseData = DataInitLogic.getIns().getBaseData();
        String action = DataInitLogic.getIns().getAction();
        DataInitLogic.getIns().clearCacheData();
        Logger.debug("eSpaceApp", "action = " + action);
        loginLogic.onBroadcastReceive(action, baseData);

    }

    private void setLoginDisable() {
        // Enables the login button only when the trimmed account and the untrimmed password are
        // both non-empty; a password made only of spaces still counts as entered.
        if ((null == etAccount.getText())
                || TextUtils.isEmpty(etAccount.getText().toString().trim())
                || null == etPsd.getText()
                || TextUtils.isEmpty(etPsd.getText().toString())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.info("eSpaceApp", "[Login]-----> onResume ...");
        // Each resume with SSO configured starts a fresh lookup. Otherwise any stored SSO token is
        // wiped and both fields become editable again.
        if (SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
            Logger.info("eSpaceApp", "is AnyOffice SSO login ...");
            getAnyOfficeSSOInfo();
        } else {
            Logger.info("eSpaceApp", "[Login]-----> is not UseAnyofficeSso ...");
            cleanAnyofficeSsoData();
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etAccount.setEnabled(true);
            etPsd.setEnabled(true);
            if (!TextUtils.isEmpty(etAccount.getText())) {
                ivClearAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    private void backToLoginFromMain(Intent intent) {
        // Handles error state that MainActivity passes back in the intent. An SSO failure posts
        // 1003 and returns here, so the force-update and root checks are skipped in that case.
        Bundle svnReLogin = intent.getBundleExtra("svnAccountBundle");
        BaseResponseData responseData;
        if (svnReLogin != null) {
            Logger.debug("eSpaceApp", "svnAccountBundle from MainActivity");
            responseData = (BaseResponseData) svnReLogin.get("svnAccountError");
            if (responseData != null) {
                logic.handleSVNResp(responseData);
            }
        }
        String ssoFail = intent.getStringExtra("login_anyoffice_pwd_user_token_error_response");
        if (ssoFail != null) {
            Logger.debug("eSpaceApp", "--> return from MainActivity, show tip");
            msgHandler.sendEmptyMessage(1003);
            return;
        }
        Serializable loginErrorResp = intent.getSerializableExtra("login_error_response");
        if (loginErrorResp != null && loginErrorResp instanceof LoginErrorResp) {
            // Force-update handling is left to LoginLogic.
            logic.handleForceUpdate((LoginErrorResp) loginErrorResp);
        }
        String deviceRooted = intent.getStringExtra("devicerooted");
        if (!TextUtils.isEmpty(deviceRooted)) {
            handleDeviceRooted();
        }
    }

    private void getAnyOfficeSSOInfo() {
        // The lookup runs on AsynProcess, and the outcome reaches the UI as message 1003 on
        // failure or 1004 on success; doInBackground always returns false.
        if (SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
            process.execute(new SimpleESpaceProcess() {
                @Override
                public boolean doInBackground() {
                    // The lookup is skipped while the login button is missing or GONE.
                    if (null == btnLogin || View.GONE == btnLogin.getVisibility()) {
                        return false;
                    }
                    SvnWapper.getIns().initESdk();
                    boolean checkSso = SvnWapper.getIns().getSSOInfoOk();
                    if (!checkSso) {
                        Logger.warn("eSpaceApp", "[SSO] failed ");
                        // Saved credentials are wiped on each failure, so old values are not put
                        // back into the form.
                        savedUserName = "";
                        savedPwd = "";
                        msgHandler.sendEmptyMessage(1003);
                        return false;
                    }
                    String ssoPwd = CommonVariables.getIns().getPassword();
                    String loginUser = AccountShare.getIns().getLoginUser();
                    if (TextUtils.isEmpty(ssoPwd) || TextUtils.isEmpty(loginUser)) {
                        Logger.info("eSpaceApp", "[SSO] --->Get SSO param failed ...");
                        savedUserName = "";
                        savedPwd = "";
                        msgHandler.sendEmptyMessage(1003);
                    } else {
                        Logger.info("eSpaceApp", "[SSO] --->Get SSO param succeed ...");
                        savedUserName = loginUser;
                        savedPwd = ssoPwd;
                        msgHandler.sendEmptyMessage(1004);
                    }

                    return false;
                }
            });
        }
    }

    private void cleanAnyofficeSsoData() {
        Logger.info("eSpaceApp", "[Aynoffice SSO] --> cleanAnyofficeSsoData ...");
        AccountShare.getIns().setSsoToken("");
    }

    private void backToLoginActivityPrompt(Intent intent) {
        // Maps the errorCode extra to a prompt; an errorCode that matches none of these branches
        // leaves msg empty, and no dialog appears.
        String msg = "";
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (errorCode == ResponseCodeHandler.ResponseCode.BE_KICKED_OUT.value()) {
            msg = getString(R.string.account_login_otherplace);
        } else if (errorCode == ResponseCodeHandler.ResponseCode.SESSION_TIMEOUT.value()) {
            msg = getString(R.string.module_error_9);
        } else if (errorCode == ResponseCodeHandler.ResponseCode.SESSION_OVERDUE.value()) {
            msg = getString(R.string.session_overdue);
        } else if (errorCode == INCORRECT_DEVICEID) {
            // -11 shows the description supplied in the intent and falls back to a fixed string
            // when none is given.
            msg = intent.getStringExtra("errorDesc");
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.kicked_out_by_svn);
            }
        } else if (errorCode == ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT.value()
                || errorCode == ResponseCodeHandler.ResponseCode.NO_MOBILE_PERMISSIONS.value()) {
            // These two show only the description from the intent; if it is missing or empty,
            // nothing is shown.
            msg = intent.getStringExtra("errorDesc");
        } else if (errorCode == ResponseCodeHandler.ResponseCode.DEVICEROOTED.value()) {
            msg = getString(R.string.security_no_root);
        }
        if (!TextUtils.isEmpty(msg)) {
            logic.showSigleBtnDlg(msg, null);
        }
    }

    private void cleanScreen() {
        // Clears both fields and moves focus back to the account field.
        etAccount.setText("");
        etPsd.setText("");
        etAccount.requestFocus();
    }

    private void cleanPassword() {
        etPsd.setText("");
        etPsd.requestFocus();
    }

    private void cleanData() {
        // Empties the in-memory credentials, so the account watcher no longer has a password to
        // restore.
        savedUserName = "";
        savedPwd = "";
    }

    private void goToNetSetting() {
        // The extra tells NetSettingActivity that it was opened from the login screen.
        startActivity(new Intent(this, NetSettingActivity.class)
                .putExtra("isfromlogin", true));
    }

    private void regBroadcast() {
        // Paired with unregBroadcast. connectIMServer registers before each attempt;
        // updateLoginUI(false), preLogin and clearData unregister.
        logic.register();
        registerBroadcast(actionNames);

    }

    public void unregBroadcast() {
        unRegisterBroadcast(actionNames);
        if (null != logic) {
            logic.clear();
        }
    }

    @Override
    public void onBroadcastReceive(LocalBroadcast.ReceiveData rec) {
        // Broadcasts are routed to OnLoginListener, which was built with this activity.
        listener.onBroadcastReceive(rec);
    }

    @Override
    public void onSvnAuthentication(BaseResponseData response) {
        logic.handleSVNResp(response);
    }

    @Override
    public void onForceUpdate(LoginErrorResp errorResp) {
        // The form is restored before LoginLogic handles the forced update.
        cancelLogin2();
        logic.handleForceUpdate(errorResp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On releases below KitKat, the root is redrawn whenever the window regains focus.
        if (SDKBuild.belowKitKat() && hasFocus) {
            loginRoot.invalidate();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.braralio.dfht.customs.R.id.login_menu_layout:
                goToSettingView();
                break;
            case com.braralio.dfht.customs.R.id.btn_login:
                Logger.info("eSpaceApp", "click login.");
                // A click that comes sooner after the previous one than DeviceManager's interval
                // is dropped.
                if (DeviceManager.isFastClick()) {
                    Logger.debug("eSpaceApp", "The interval is less than 1000ms");
                    return;
                }
                // A new attempt clears any earlier kick-out block on message 0.
                kickOutRecieved = false;

                if (curLoginType == 1000) {
                    user = etAccount.getText().toString().trim();
                    String pwd = etPsd.getText().toString();
                    // The password is stored before validation, so a rejected attempt still
                    // updates CommonVariables.
                    CommonVariables.getIns().setPassword(pwd);
                    SoftInputUtil.hideSoftInput(LoginActivity.this, etPsd);

                    if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                        String errorMsg = getString(R.string.userorpasswrong);
                        logic.showSigleBtnDlg(errorMsg, null);
                        return;
                    }
                    // For an account that is too long in bytes, checkAccountLength has already
                    // shown the dialog.
                    if (!checkAccountLength(user)) {
                        return;
                    }

                    Logger.info("eSpaceApp", "Button clicked,connectIMServer() executed!");
                    connectIMServer();
                } else if (curLoginType == 1001) {
                    SoftInputUtil.hideSoftInput(LoginActivity.this, etVerCode);
                    String phone = etPhone.getText().toString().trim();
                    String verCode = etVerCode.getText().toString().trim();
                    // Phone mode needs both fields; setPhoneLoginDisable also keeps the button
                    // disabled while either field is empty.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verCode)) {
                        return;
                    }

                    if (TextUtils.isEmpty(phone)) {
                        DialogUtil.showSingleButtonDialog(context, "请输入手机号");
                        return;
                    }
                    if (!PatternUtil.isPhone(phone)) {
                        DialogUtil.showSingleButtonDialog(context, "手机号格式不正确");
                        return;
                    }

                    //登录账号
                    updateLoginUI(true);
                    // The countdown is stopped so the phone field is enabled again. The password
                    // lookup answers through LoginReceiver, which continues in loginAccount.
                    stopDownTime();
                    loadAccountData();
                }
                break;
            case com.braralio.dfht.customs.R.id.login_cancel_btn:
                if (DeviceManager.isFastClick()) {
                    Logger.debug("eSpaceApp", "Cancel interval is less than 1000ms,you do not need to click again");
                    return;
                }
                // cancelLogin only calls logic.isLoginSuccess and ignores its result.
                cancelLogin();
                break;
            default:
                break;
        }
    }

    private void goToSettingView() {
        // The result comes back in onActivityResult under CLEAR_ACCOUNT_REQ.
        Intent intent = new Intent(this, LoginSettingActivity.class);
        startActivityForResult(intent, CLEAR_ACCOUNT_REQ);
    }

    private boolean checkAccountLength(String accountId) {
        // Counts bytes in the default charset, not characters. Under UTF-8, 70 three-byte
        // characters give 210 bytes, which exceeds the 200 limit and is rejected.
        final int byteLen = accountId.getBytes(Charset.defaultCharset()).length;
        Logger.debug("eSpaceApp", "The byte length of account is " + byteLen);
        if (byteLen > USERNAME_MAX_BYTE_LEN) {
            logic.showSigleBtnDlg(getString(R.string.username_too_long), null);
            return false;
        }
        return true;
    }

    /**
     * Shared entry point for the account click, the URL token and loginAccount in the phone flow;
     * it is synchronized so two callers cannot interleave the setup. It does nothing when the
     * login button itself is GONE.
     */
    private synchronized void connectIMServer() {
        if (View.GONE == btnLogin.getVisibility()) {
            return;
        }
        // Phone mode already showed the animation in onClick, so only account mode shows it here.
        if (curLoginType == 1000) {
            updateLoginUI(true);
        }

        regBroadcast();
        // user is either the typed account or the login name from the phone lookup.
        AccountShare.getIns().setLoginUser(user);

        if (CommonVariables.getIns().isHwucInTermialConfig() &&
                SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
            Logger.info("eSpaceApp", "[SSO] setIsFromLoginActivity true");
            AccountShare.getIns().setIsFromLoginActivity(true);
        }

        connect();
    }

    private void connect() {
        Logger.debug("eSpaceApp", "Begin connect server...");
        // SelfServiceInvoker runs the runnable once the service connection is available, using
        // startServiceHandler. The server connection itself is then made on a thread pool, which
        // keeps it off the UI thread.
        SelfServiceInvoker.callAfterConnected(startServiceHandler, new Runnable() {
            @Override
            public void run() {
                Logger.info("eSpaceApp", "[Login]-----> connect run  ...");
                mService = Services.getService();
                // With no service yet, no attempt is made and the screen stays in its progress
                // state.
                if (null == mService) {
                    return;
                }
                // If the service already accepts requests, message 0 goes straight to data loading
                // instead of connecting again.
                if (isLoggedIn()) {
                    Logger.info("eSpaceApp", "[Login]-----> isLoggedIn(mService)  ...");
                    return;
                }
                ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info("eSpaceApp", "[Login]-----> connectToServer  ...");
                        logic.connectToServer();
                    }
                });
            }
        }, false);
    }

    private boolean isLoggedIn() {
        if (LocService.isRequestAble()) {
            Logger.warn("eSpaceApp", "Service already logged in.");
            msgHandler.sendEmptyMessage(0);
            return true;
        }
        return false;
    }

    private void handleConnectError(int resultCode) {
        doLoginFailedOperation();
        // resultCode is compared with enum ordinals, so the order of the LoginError constants
        // decides which dialog appears.
        if (resultCode == LoginError.SVN_CONNECT_ACCOUNT_PWD_ERROR.ordinal()) {
            showConnectErrDlg(getString(com.huawei.media.R.string.svn_account_common_err));
        } else if (resultCode == LoginError.SVN_CONNECT_LOKCED_ERROR.ordinal()) {
            showConnectErrDlg(getString(com.huawei.media.R.string.svn_account_locked));
        } else {
            Logger.debug("[LOGIN]", "connect_error");
            // A generic failure shows one of two messages, depending on whether a server update is
            // in progress.
            if (LoginUtil.checkIfServiceUpdating()) {
                showConnectErrDlg(getString(R.string.server_updating));
            } else {
                showConnectErrDlg(getString(R.string.connect_error));
            }
        }
    }

    private void showConnectErrDlg(final String msg) {
        // Posted to the UI thread so any thread may call it; isNetConnectErrorShow keeps it to one
        // dialog until that dialog is dismissed or cancelled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isNetConnectErrorShow) {
                    isNetConnectErrorShow = true;
                    showSingleBtnDlg(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isNetConnectErrorShow = false;
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isNetConnectErrorShow = false;
                        }
                    }, true);
                }
            }
        });
    }

    public void handleBackToLoginView(int status, String desc) {
        // Turns back-to-login statuses into handler messages and ignores any other status. Only
        // INCORRECT_DEVICEID carries desc, as msg.obj.
        if (status == ResponseCodeHandler.ResponseCode.BE_KICKED_OUT.value()) {
            msgHandler.sendEmptyMessage(BE_KICKED_OUT);
        } else if (status == SVN_SUPPORT_ERROR) {
            msgHandler.sendEmptyMessage(SVN_SUPPORT_ERROR);
        } else if (status == INCORRECT_DEVICEID) {
            msgHandler.sendMessage(msgHandler.obtainMessage(INCORRECT_DEVICEID, desc));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down and turned into an exit confirmation instead of closing the
        // screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                confirmExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        String message = getString(R.string.rusuretoexit);
        View.OnClickListener positiveListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showToast(LoginActivity.this,
                        getString(R.string.exit_in_process));
                // Confirming closes every activity on the stack, then kills the process.
                ActivityStack.getIns().popupAllExcept(null);
                DeviceManager.killProcess();
            }
        };

        logic.showDoubleBtnDlg(message, null, positiveListner, null);
    }


    /**
     * Switches between the form and the progress animation on the UI thread. With true, it hides
     * the form and starts the animation. With false, it reverses that, unregisters broadcasts and
     * resets isCancelLogin, which makes it the common ending of every failed or cancelled attempt.
     */
    private void updateLoginUI(final boolean start) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (start) {
                    llNewLayout.setVisibility(View.GONE);
                    ivAnim.setBackgroundResource(com.braralio.dfht.customs.R.drawable.extend_new_apple_login_anim);
                    // The AnimationDrawable is fetched and started 200 ms later through the view's
                    // queue; the null check covers a background cleared in the meantime by the
                    // stop branch.
                    ivAnim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != ivAnim.getBackground()) {
                                loginAnim = (AnimationDrawable) ivAnim.getBackground();
                                loginAnim.start();
                            }
                        }
                    }, 200);
                    ivAnim.setVisibility(View.VISIBLE);
                    Logger.debug("eSpaceApp", "logoTopPaddingOFF=" + logoTopPaddingOFF);
                } else {
                    llNewLayout.setVisibility(View.VISIBLE);
                    ivAnim.setBackgroundDrawable(null);
                    if (null != loginAnim) {
                        loginAnim.stop();
                    }
                    ivAnim.setVisibility(View.GONE);
                    unregBroadcast();
                    // Same lock that preLogin uses.
                    synchronized (loginLock) {
                        isCancelLogin = false;
                    }
                }
            }
        });
    }

    private synchronized void cancelLogin() {
        logic.isLoginSuccess();
        Logger.debug("eSpaceApp", "login success.");
    }

    public void cancelLogin2() {
        Logger.debug("eSpaceApp", "");
        // Removes the 20-second auto-cancel if it is pending, then restores the form.
        EventHandler.getIns().removeCallbacks(cancelLoginRunnable);
        doLoginFailedOperation();
    }

    /**
     * Posted by onLoginOtherTerminal. If the user has not answered after 20 s, it closes the
     * dialog on the UI thread and cancels the attempt.
     */
    private Runnable cancelLoginRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.debug("eSpaceApp", "cancelLoginRunnable");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissCheckDialog();
                }
            });
            cancelLogin2();
        }
    };

    private void continueLogin() {
        Logger.debug("eSpaceApp", "");
        EventHandler.getIns().removeCallbacks(cancelLoginRunnable);
        // If no service is running, the user's choice has no effect beyond removing the timer.
        EspaceService service = EspaceService.getService();
        if (service != null) {
            service.continueLogin();
        }
    }

    private void onLoginOtherTerminal(Message msg) {
        // A payload that is not a LoginErrorResp, including null, is ignored.
        if (!(msg.obj instanceof LoginErrorResp)) {
            return;
        }
        Logger.debug("eSpaceApp", "");
        LoginErrorResp errorResp = (LoginErrorResp) msg.obj;
        String desc = logic.getOtherLoginDesc(errorResp);
        // An empty description means no dialog and no auto-cancel timer.
        if (TextUtils.isEmpty(desc)) {
            Logger.warn("eSpaceApp", "desc null.");
            return;
        }
        // The dialog is kept in the field so the timeout or a connection error can dismiss it; the
        // positive button continues the login, the negative one cancels it.
        dialog = logic.showDoubleBtnDlg(desc, getString(R.string.login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueLogin();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLogin2();
            }
        }, false);
        // Cancel automatically if the user does not answer in time
        EventHandler.getIns().postDelayed(cancelLoginRunnable, 20000L);
    }

    /**
     * Called by LoginFailRunnable after a failure. When the svn_info network is open, the form
     * returns after 2000 ms, otherwise at once; DialogCache then closes its cached dialogs.
     */
    final void onStopService() {
        long delayMillis;
        boolean readCache = NetworkInfoManager.getIns().isNetworkOpen("svn_info");
        if (readCache) {
            delayMillis = 2000;
        } else {
            delayMillis = 0;
        }
        msgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLoginUI(false);
                DialogCache.getIns().close();
            }
        }, delayMillis);
    }

    private void doLoginFailedOperation() {
        Logger.debug("eSpaceApp", "");
        // Releases LoginLogic's resources, then restores the form; most failure paths go through
        // here.
        logic.clearResource();
        updateLoginUI(false);
    }

    final void showProcessDlg(int msgId) {
        // Cannot be cancelled by the user, so it stays until something else closes it.
        ProcessDialog dlg = new ProcessDialog(this, msgId);
        dlg.setCancelable(false);
        dlg.show();
    }

    public void showSingleBtnDlg(String msg, View.OnClickListener confirmListener,
                                 DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        // An empty message shows nothing, and no dialog is shown once the activity is finishing;
        // the listeners are attached before the dialog is shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        SimpleDialog dlg = new SimpleDialog(this, msg);
        dlg.setSingleButtonListener(confirmListener);
        dlg.setCancelable(cancelable);
        dlg.setOnCancelListener(cancelListener);
        if (!LoginActivity.this.isFinishing()) {
            dlg.show();
        }
    }

    private void setAccountInfoAndRefreshUI(String pwd, String userName) {
        // Both values must be non-empty and within the character limits, 64 for the password and
        // 200 for the name. savedPwd and savedUserName are assigned before the length checks, so
        // an overlong pair is kept in memory but not displayed.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(userName)) {
            Logger.info("eSpaceService", "parameters invalidate");
            return;
        }
        savedPwd = pwd;
        savedUserName = userName;
        if (TextUtils.isEmpty(savedPwd) || savedPwd.length() > PVALUE_MAX_BYTE_LEN) {
            Logger.info("eSpaceService", "length invalidate");
            return;
        }
        if (TextUtils.isEmpty(savedUserName) || savedUserName.length() > USERNAME_MAX_BYTE_LEN) {
            Logger.info("eSpaceService", "length invalidate 2");
            return;
        }
        etPsd.setText(savedPwd);
        etAccount.setText(savedUserName);
    }

    private void startMainActivity() {
        // Records the version string on the self data before leaving the screen.
        SelfDataHandler.getIns().getSelfData().setVersion(getString(com.braralio.dfht.customs.R.string.version_name));
        Logger.debug("eSpaceApp", "Handler message \"PREPARE_TO_MAINACTIVITY\" received !");
        Intent intent = new Intent(this, MainActivity.class);
        // Sends the login result and the captured launch extras to MainActivity, then removes this
        // activity from the stack.
        intent.setAction("com.huawei.espace.module.chat.chatfragment");
        intent.putExtra("login_result", true);
        intent.putExtra("phone_number_called", phoneNum);
        intent.putExtra("eSpaceNumber", eSpaceNumToChat);
        intent.putStringArrayListExtra("eSpaceNumberList", espaceNumList);
        intent.putExtra("mediaResource", mediaResource);
        intent.putExtra("share_message_type", shareMessageType);
        startActivity(intent);
        ActivityStack.getIns().popup(this);
        Logger.debug("eSpaceApp", "Begin to start MainActivity !");
    }

    public void handleDeviceRooted() {
        // Shows a fixed root warning with the dialog's default buttons.
        SimpleDialog dlg = new SimpleDialog(this, getString(R.string.security_no_root));
        dlg.show();
    }

    private void dismissCheckDialog() {
        // Only the other-terminal dialog is tracked in this field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return right away, so super.onActivityResult is not called for them.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CLEAR_ACCOUNT_REQ) {
            // The settings screen asks for a wipe through the need_clear extra; the fields and the
            // saved credentials are cleared together.
            if (data.getBooleanExtra("need_clear", false)) {
                cleanScreen();
                cleanData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isStayLogin() {
        return true;
    }

    @Override
    public boolean isStayRecent() {
        return false;
    }

    @Override
    public boolean supportSwipe() {
        return false;
    }

    @Override
    public ServiceProxy getService() {
        return mService;
    }

    @Override
    public void clearData() {
        unregBroadcast();
        EventHandler.getIns().removeCallbacks(cancelLoginRunnable);
        ReceiverUtil.unregisterReceiver(context, loginReceiver);
    }

    /**
     * Gate reached through isLoginSuccess: it refuses while isCancelLogin is set; otherwise it
     * unregisters the login broadcasts and lets the login go on.
     */
    public synchronized boolean preLogin() {
        synchronized (loginLock) {
            if (isCancelLogin) {
                Logger.debug("eSpaceApp", "handleLoginResp : Cancel Login !");
                return false;
            }
        }
        unregBroadcast();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels LoginLogic and any running countdown so neither outlives the activity.
        if (logic != null) {
            logic.cancel();
        }
        if (null != downTimer) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean isLoginSuccess() {
        return preLogin();
    }

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips one leading dot. The setText call runs this watcher again with the shorter
            // text, so "..a" loses one dot per pass until "a" remains, and the outer pass then
            // reads the final text.
            String inputName0 = etAccount.getText().toString();
            if (inputName0.length() > 0 && inputName0.startsWith(".")) {
                inputName0 = inputName0.substring(1);
                etAccount.setText(inputName0);

                if (etAccount.getText().length() == 0) {
                    ivClearAccount.setVisibility(View.INVISIBLE);
                }
            }

            final String inputName = etAccount.getText().toString();

            // Outside SSO, a name that differs from the stored login user clears the remembered
            // password in the field, in CommonVariables and in savedPwd.
            if (!inputName.equals(AccountShare.getIns().getLoginUser())
                    && !SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
                etPsd.setText("");
                CommonVariables.getIns().setPassword("");
                savedPwd = "";
            }
            // Typing the saved name again restores its password with the cursor at the end; any
            // other name leaves the password empty.
            if (savedUserName.equals(inputName) && !TextUtils.isEmpty(savedPwd)) {
                etPsd.setText(savedPwd);
                etPsd.setSelection(savedPwd.length());
            } else {
                etPsd.setText("");
            }

            // The clear icon shows only while the field has focus and is non-empty.
            if (!"".equals(inputName) && etAccount.hasFocus()) {
                ivClearAccount.setVisibility(View.VISIBLE);
            } else {
                ivClearAccount.setVisibility(View.INVISIBLE);
            }
            // Marks that the user typed, then recomputes the login button state.
            AccountShare.getIns().setSsoUserInput(true);
            setLoginDisable();
        }
    };

    /**
     * Finds the views, attaches listeners and watchers, prefills the saved credentials, selects
     * account mode and registers the SMS-flow receiver once.
     */
    private void initNewView() {
        ivAnim = findViewById(com.braralio.dfht.customs.R.id.iv_anim_login);

        llNewLayout = findViewById(com.braralio.dfht.customs.R.id.ll_newLayout_login);
        etAccount = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.et_account_login);
        OnSoftLayoutListener listener = new OnSoftLayoutListener(this);
        etPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.et_psd_login);
        // The same kind of layout listener is attached to the password field here and to the
        // verification-code field below.
        etPsd.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivClearAccount = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.iv_clearAccount_login);
        ivClearPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.iv_clearPsd_login);
        btnLogin = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.btn_login);
        btnLogin.setOnClickListener(this);

        etAccount.setOnFocusChangeListener(focusListener);
        etPsd.setOnFocusChangeListener(focusListener);

        ivClearAccount.setOnClickListener(onNewClickListener);
        ivClearPsd.setOnClickListener(onNewClickListener);

        etAccount.addTextChangedListener(accountWatcher);

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The password clear icon shows only when the field has focus and its text is
                // non-blank after trimming; the button state is rechecked on every change.
                if (null != editable) {
                    if (null != etPsd) {
                        if (!"".equals(etPsd.getText().toString().trim()) && etPsd.hasFocus()) {
                            ivClearPsd.setVisibility(View.VISIBLE);
                        } else {
                            ivClearPsd.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                setLoginDisable();
                AccountShare.getIns().setSsoUserInput(true);
            }
        });

        // Both watchers are already attached, so this call runs the account watcher, which may
        // clear or restore the password; the explicit password set below follows it.
        etAccount.setText(savedUserName);
        if (!TextUtils.isEmpty(savedPwd)) {
            etPsd.setText(savedPwd);
        }

        rlAccountNav = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.rl_accountNav_login);
        tvAccountNav = rlAccountNav.findViewById(com.braralio.dfht.customs.R.id.tv_accountNav_login);
        viewAccountNav = rlAccountNav.findViewById(com.braralio.dfht.customs.R.id.view_account_indicator_login);
        rlAccountNav.setOnClickListener(onNewClickListener);
        tvAccountNav.setOnClickListener(onNewClickListener);

        rlPhoneNav = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.rl_phoneNav_login);
        tvPhoneNav = rlPhoneNav.findViewById(com.braralio.dfht.customs.R.id.tv_phoneNav_login);
        viewPhoneNav = rlPhoneNav.findViewById(com.braralio.dfht.customs.R.id.view_phone_indicator_login);
        rlPhoneNav.setOnClickListener(onNewClickListener);
        tvPhoneNav.setOnClickListener(onNewClickListener);

        llAccountLayout = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.ll_accountLayout_login);
        llPhoneLayout = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.ll_phoneLayout_login);

        etPhone = llPhoneLayout.findViewById(com.braralio.dfht.customs.R.id.et_phone_login);
        etPhone.setOnFocusChangeListener(focusListener);
        ivClearPhone = llPhoneLayout.findViewById(com.braralio.dfht.customs.R.id.iv_clearPhone_login);
        ivClearPhone.setOnClickListener(onNewClickListener);
        etVerCode = llPhoneLayout.findViewById(com.braralio.dfht.customs.R.id.et_verCode_login);
        OnSoftLayoutListener listener1 = new OnSoftLayoutListener(this);
        etVerCode.getViewTreeObserver().addOnGlobalLayoutListener(listener1);
        etVerCode.setOnFocusChangeListener(focusListener);
        tvSendVerCode = llPhoneLayout.findViewById(com.braralio.dfht.customs.R.id.tv_sendVerCode_login);
        tvSendVerCode.setOnClickListener(onNewClickListener);

        tvFogPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.tv_fogPsd_login);
        tvFogPsd.setOnClickListener(onNewClickListener);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(etPhone.getText().toString().trim())
                        && etPhone.hasFocus()) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                }
                setPhoneLoginDisable();
            }
        });

        etVerCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPhoneLoginDisable();
            }
        });

        // curLoginType is 0 until this call; switchLoginType swaps the layout only if the account
        // layout is currently GONE.
        switchLoginType(1000);

        // Registered once per activity for the two SMS-flow result actions; clearData unregisters
        // it.
        if (null == loginReceiver) {
            loginReceiver = new LoginReceiver();
            ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getVerCode", "com.dfht.getPsdByPhone"}, loginReceiver);
        }
        ivSetting = findViewById(com.braralio.dfht.customs.R.id.iv_setting_login);
        // The settings icon is shown only when ControlUtil allows server IP setting.
        if (ControlUtil.openServerIPSetting()) {
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            ivSetting.setVisibility(View.INVISIBLE);
        }
        ivSetting.setOnClickListener(onNewClickListener);
    }

    // 1000: login by account, 1001: login by phone
    private void switchLoginType(int type) {
        curLoginType = type;
        // The type is stored even when it is unknown. The layout swap runs only if the chosen
        // layout is GONE, so tapping the active tab changes nothing. Each branch recomputes the
        // button state from its own fields and shows the forgot-password link only in account
        // mode.
        switch (curLoginType) {
            case 1000:
                if (llAccountLayout.getVisibility() == View.GONE) {
                    llAccountLayout.setVisibility(View.VISIBLE);
                    llPhoneLayout.setVisibility(View.GONE);
                    tvAccountNav.setTextColor(context.getResources().getColor(com.braralio.dfht.customs.R.color.new_common_blue));
                    viewAccountNav.setVisibility(View.VISIBLE);
                    tvPhoneNav.setTextColor(getResources().getColor(R.color.textPrimary));
                    viewPhoneNav.setVisibility(View.INVISIBLE);
                    setAccountLoginDisable();
                    tvFogPsd.setVisibility(View.VISIBLE);
                }
                break;
            case 1001:
                if (llPhoneLayout.getVisibility() == View.GONE) {
                    llAccountLayout.setVisibility(View.GONE);
                    llPhoneLayout.setVisibility(View.VISIBLE);
                    tvPhoneNav.setTextColor(context.getResources().getColor(com.braralio.dfht.customs.R.color.new_common_blue));
                    viewPhoneNav.setVisibility(View.VISIBLE);
                    tvAccountNav.setTextColor(getResources().getColor(R.color.textPrimary));
                    viewAccountNav.setVisibility(View.INVISIBLE);
                    setPhoneLoginDisable();
                    tvFogPsd.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void setAccountLoginDisable() {
        if ((null == etAccount.getText()) || TextUtils.isEmpty(etAccount.getText().toString().trim()) ||
                null == etPsd.getText() || TextUtils.isEmpty(etPsd.getText().toString())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void setPhoneLoginDisable() {
        // The button is enabled only when the phone field is non-blank and the verification code
        // is non-empty.
        if ((null == etPhone.getText()) || TextUtils.isEmpty(etPhone.getText().toString().trim()) ||
                null == etVerCode.getText() || TextUtils.isEmpty(etVerCode.getText().toString())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Every focus change moves the cursor to the end of an EditText.
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setSelection(editText.getText().toString().length());
            }
            if (com.braralio.dfht.customs.R.id.et_account_login == v.getId()) {
                if (hasFocus && !"".equals(etAccount.getText().toString())) {
                    ivClearAccount.setVisibility(View.VISIBLE);
                } else {
                    ivClearAccount.setVisibility(View.INVISIBLE);
                }
                ivClearPsd.setVisibility(View.INVISIBLE);
            } else if (com.braralio.dfht.customs.R.id.et_psd_login == v.getId()) {
                if (hasFocus && !"".equals(etPsd.getText().toString())) {
                    ivClearPsd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPsd.setVisibility(View.INVISIBLE);
                }
                ivClearAccount.setVisibility(View.INVISIBLE);
            } else if (com.braralio.dfht.customs.R.id.et_phone_login == v.getId()) {
                // During the countdown the phone field is disabled, so its clear icon stays
                // hidden.
                if (isDownTime) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    if (hasFocus && !"".equals(etPhone.getText().toString().trim())) {
                        ivClearPhone.setVisibility(View.VISIBLE);
                    } else {
                        ivClearPhone.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (com.braralio.dfht.customs.R.id.et_verCode_login == v.getId()) {
                ivClearPhone.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Timestamp string that tags this activity's SMS-flow requests; LoginReceiver ignores
     * broadcasts that carry a different tag.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    /**
     * 1000 means account mode and 1001 phone mode; it stays 0 until initNewView selects account
     * mode.
     */
    private int curLoginType = 0;

    /**
     * Same object as this; used where an explicit Context is needed, including inside inner
     * classes.
     */
    private Context context = this;

    private View.OnClickListener onNewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.braralio.dfht.customs.R.id.iv_setting_login:
                    goToSettingView();
                    break;
                case com.braralio.dfht.customs.R.id.rl_accountNav_login:
                case com.braralio.dfht.customs.R.id.tv_accountNav_login:
                    switchLoginType(1000);
                    break;
                case com.braralio.dfht.customs.R.id.rl_phoneNav_login:
                case com.braralio.dfht.customs.R.id.tv_phoneNav_login:
                    switchLoginType(1001);
                    break;
                // Clearing the account also wipes the stored login user and password, not just the
                // field.
                case com.braralio.dfht.customs.R.id.iv_clearAccount_login:
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    etAccount.setText("");
                    savedUserName = "";
                    savedPwd = "";
                    AccountShare.getIns().setLoginUser("");
                    CommonVariables.getIns().setPassword("");
                    break;
                case com.braralio.dfht.customs.R.id.iv_clearPsd_login:
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    // Only the field and savedPwd are cleared here; CommonVariables keeps its
                    // password.
                    etPsd.setText("");
                    savedPwd = "";
                    break;
                case com.braralio.dfht.customs.R.id.tv_fogPsd_login:
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, ForgetPsdActivity.class);
                    // The trimmed account is handed to ForgetPsdActivity.
                    intent.putExtra("data", etAccount.getText().toString().trim());
                    startActivity(intent);
                    break;
                case com.braralio.dfht.customs.R.id.iv_clearPhone_login:
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    etPhone.setText("");
                    etVerCode.setText("");
                    break;
                case com.braralio.dfht.customs.R.id.tv_sendVerCode_login:
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    // Same phone checks as the login click. After the request is sent, a 60-second
                    // countdown with 1-second ticks locks the send button and the phone field.
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        DialogUtil.showSingleButtonDialog(context, "请输入手机号");
                        return;
                    }
                    if (!PatternUtil.isPhone(phone)) {
                        DialogUtil.showSingleButtonDialog(context, "手机号格式不正确");
                        return;
                    }
                    loadSendSmsData();
                    startDownTime(60000, 1000);
                    break;
                default:
                    break;
            }

        }
    };

    private boolean isDownTime = false;

    private void startDownTime(long time, long tick) {
        // Locks the send button and the phone field and hides the phone clear icon until the timer
        // finishes or stopDownTime runs.
        isDownTime = true;

        tvSendVerCode.setEnabled(false);
        etPhone.setEnabled(false);
        ivClearPhone.setVisibility(View.INVISIBLE);

        downTimer = new CountDownTimer(time, tick) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 42500 ms left shows "42".
                int sec = (int) (millisUntilFinished / 1000);
                tvSendVerCode.setText(String.valueOf(sec));
            }

            @Override
            public void onFinish() {
                isDownTime = false;
                tvSendVerCode.setEnabled(true);
                etPhone.setEnabled(true);
                tvSendVerCode.setText("发送验证码");
            }
        };
        downTimer.start();
    }

    private void stopDownTime() {
        // Resets the same state even when no timer was ever created, so it can be called at any
        // time.
        if (null != downTimer) {
            downTimer.cancel();
        }
        isDownTime = false;
        tvSendVerCode.setEnabled(true);
        etPhone.setEnabled(true);
        tvSendVerCode.setText("发送验证码");
    }

    private void loginAccount(String loginName, String codedPwd) {
        // Receives the lookup result. An empty value or the literal text "null" ends the attempt
        // with a dialog and restores the form.
        if (TextUtils.isEmpty(loginName) || "null".equals(loginName)) {
            DialogUtil.showSingleButtonDialog(context, "该账户暂无账号信息");
            updateLoginUI(false);
            return;
        }
        user = loginName;
        if (TextUtils.isEmpty(codedPwd) || codedPwd.equals("null")) {
            DialogUtil.showSingleButtonDialog(context, "该账户暂未设置密码");
            updateLoginUI(false);
            return;
        }

        // Decoded with Base64Util and turned into a String with the platform default charset,
        // stored as the password, after which the normal connection path runs with the user set
        // above.
        String pwd = new String(Base64Util.decode(codedPwd));
        CommonVariables.getIns().setPassword(pwd);
        connectIMServer();
    }

    private void loadSendSmsData() {
        final String phone = etPhone.getText().toString().trim();
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        // typeClass tags the request so that LoginReceiver accepts only answers meant for this
        // screen.
        LoginInterManager.getVerCode(context, typeClass, param);
    }

    private void loadAccountData() {
        final String phone = etPhone.getText().toString().trim();
        final String verCode = etVerCode.getText().toString().trim();
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("verificationCode", verCode);
        // Phone and code are sent together; the answer arrives as the com.dfht.getPsdByPhone
        // broadcast.
        LoginInterManager.getPsdByPhone(context, typeClass, param);
    }

    /**
     * Receives the SMS-flow results. A sendBean type of 1001 carries an error text as its object;
     * any other type is treated as success.
     */
    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String typeClass = intent.getStringExtra("class");
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Broadcasts tagged for another instance are dropped.
            if (!typeClass.equals(LoginActivity.this.typeClass)) {
                return;
            }
            if (action.equals("com.dfht.getVerCode")) {
                //获取验证码
                if (sendBean.getType() == 1001) {
                    DialogUtil.showSingleButtonDialog(context, (String) sendBean.getObj());
                    // A failure stops the countdown so the user can request a new code.
                    stopDownTime();
                } else {
                    DialogUtil.showToast(context, "验证码已发送");
                }
            } else if (action.equals("com.dfht.getPsdByPhone")) {
                //获取密码
                if (sendBean.getType() == 1001) {
                    DialogUtil.showSingleButtonDialog(context, (String) sendBean.getObj());
                    // A failure restores the form. On success, the login name and the standby1
                    // field go to loginAccount, which treats standby1 as the encoded password.
                    LoginActivity.this.updateLoginUI(false);
                } else {
                    PhoneDataBean bean = (PhoneDataBean) sendBean.getObj();
                    loginAccount(bean.getLoginName(), bean.getStandby1());
                }
            }
        }
    }
}
