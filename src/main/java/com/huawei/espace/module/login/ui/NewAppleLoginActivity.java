/*
 * Drives a login screen with two modes, account and password or phone number plus SMS code, and
 * opens the main screen once the service reports a login. Clicks and SSO results lead to
 * connectIMServer, which stores the user and registers broadcasts. Once the service binding is
 * ready, it runs LoginLogic.connectToServer on a pool thread. LoginLogic replies by posting codes
 * to msgHandler, whose switch turns each code into a dialog, a form reset through
 * doLoginFailedOperation, or the path to MainActivity. The phone mode gets an account name and a
 * Base64 password through LoginReceiver and re-enters the account path in loginAccount.
 * updateLoginUI switches between form and loading states and, on reset, unregisters broadcasts and
 * clears isCancelLogin, which cancelLogin and preLogin share under loginLock.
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
import com.huawei.common.os.ThreadTools;
import com.huawei.common.res.LocService;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.base.BaseResponseData;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.extend.common.send.InterDataSendBean;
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
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.module.login.logic.LoginLogic;
import com.huawei.espace.module.login.logic.OnLoginCallback;
import com.huawei.espace.module.login.logic.OnLoginListener;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.espace.module.welcome.ui.NetSettingActivity;
import com.huawei.espace.util.NotificationUtil;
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

/**
 * Serves as View.OnClickListener, OnLoginCallback and LoginLogic.ILocation, so LoginLogic can call
 * back into it through getService, isLoginSuccess, onForceUpdate and onSvnAuthentication. It is
 * handed to LoginLogic in those roles when initLoginLogic builds logic.
 */
public class NewAppleLoginActivity extends BaseActivity implements
        View.OnClickListener, OnLoginCallback, LoginLogic.ILocation {

    private static final String TAG = "eSpaceApp";

    /**
     * Created in initLoginLogic during initializeComposition. unregBroadcast and onDestroy check
     * it for null, while the handlers and click paths assume it already exists.
     */
    private LoginLogic logic;

    private Button btnLogin;

    private LinearLayout bodyArea;

    private Button cancelBtn;

    /**
     * ivAnim carries the loading animation drawable while a login runs; mLoginSettingImg swaps
     * between the enabled and disabled menu icons in updateLoginUI.
     */
    private ImageView ivAnim, mLoginSettingImg;

    private LinearLayout mLoginSettingBtn;

    /**
     * Container holding both login forms and the login button; updateLoginUI hides it during
     * loading and shows it again on reset.
     */
    private LinearLayout llNewLayout;

    private ViewGroup loginRoot;

    /**
     * Kept so the reset branch of updateLoginUI can stop the animation that the loading branch
     * started after its 200 ms delay.
     */
    private AnimationDrawable loginAnim;

    /**
     * Login name that connectIMServer copies into AccountShare; set from the account field in
     * onClick or from the phone lookup result in loginAccount.
     */
    private String user;

    /**
     * Runs the SSO lookup task submitted in getAnyOfficeSSOInfo.
     */
    private AsynProcess process = AsynProcess.getNewProcess();

    /**
     * Top padding of bodyArea while the form is shown. initializeData replaces this default with
     * 4.5% of the screen height, rounded: a 2340 px screen gives (int)(105.3 + 0.5) = 105.
     */
    private int logoTopPaddingOn = 36;

    /**
     * Top padding while loading. initializeData sets it to half the screen height minus 161.37 dp
     * in pixels: with a 2340 px screen and dipToPx returning 484, that is 1170 - 484 = 686.
     */
    private int logoTopPaddingOFF = 105;

    /**
     * Zero-length array used only as the monitor guarding isCancelLogin in cancelLogin, preLogin
     * and the reset branch of updateLoginUI.
     */
    private final byte[] loginLock = new byte[0];

    /**
     * 是否取消登录
     */
    private boolean isCancelLogin = false;


    /**
     * Local message code for being kicked out; handleBackToLoginView posts it and msgHandler
     * matches it.
     */
    private static final int BE_KICKED_OUT = -6;

    /**
     * Used as a msgHandler code, as a code accepted by handleBackToLoginView, and as a value of
     * the errorCode extra in backToLoginActivityPrompt.
     */
    private static final int INCORRECT_DEVICEID = -11;

    private static final int SVN_SUPPORT_ERROR = 705;

    /**
     * Request code for LoginSettingActivity; onActivityResult clears the form when that result
     * carries need_clear.
     */
    private static final int CLEAR_ACCOUNT_REQ = 2;

    private static final int PVALUE_MAX_BYTE_LEN = 64;

    /**
     * A limit in bytes, not characters, checked by checkAccountLength against the default charset
     * encoding.
     */
    private static final int USERNAME_MAX_BYTE_LEN = 200;


    /**
     * 是否已被踢下线
     */
    private boolean kickOutRecieved = false;
    /**
     * Keeps the SSO failure dialog in the 1003 case from stacking; both its button and its cancel
     * listener reset the flag.
     */
    private boolean isSsoShow = false;
    /**
     * 连接错误对话框是否正在显示
     */
    private boolean isNetConnectErrorShow = false;
    /**
     * Filled inside connect's callback and returned by getService, so it stays null until the
     * first connect callback runs.
     */
    private ServiceProxy mService;
    /**
     * Handler given to SelfServiceInvoker.callAfterConnected; it is bound to the thread that
     * constructs the activity.
     */
    private Handler startServiceHandler = new Handler();
    /**
     * Action list set in initializeData; regBroadcast registers it and unregBroadcast removes it,
     * always as a pair.
     */
    private String[] actionNames;

    /**
     * Receives the common broadcasts forwarded by onBroadcastReceive.
     */
    OnLoginListener listener = new OnLoginListener(this);

    /**
     * Central dispatcher for the codes posted by LoginLogic, DataInitLogic and this class. It uses
     * the no-argument Handler constructor, so it runs on the thread that created the activity, and
     * its cases touch views directly.
     */
    private final Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.debug(TAG, "msg. what = " + msg.what);
            switch (msg.what) {
                case 0: // 准备进入主界面
                    // A kick-out can arrive just before data init. Once kickOutRecieved is set,
                    // entering the main screen is suppressed until the kick-out dialog's button
                    // clears the flag.
                    if (kickOutRecieved) {
                        Logger.error(TAG, "[Login]" + "-----> kickOutRecieved ...");
                        return;
                    }
                    Logger.info(TAG, "[Login]" + "-----> PREPARE_TO_MAINACTIVITY ...");
                    cancelBtn.setVisibility(View.GONE);
                    // DataInitLogic gets msgHandler to report back on; code 100 is the case that
                    // actually starts MainActivity.
                    DataInitLogic.getIns().initBaseData(msgHandler);
                    break;
                case 100: // 启动主界面
                    startMainActivity();
                    break;
                case 2: // 连接错误
                    // Closes the other-terminal dialog if it is still open before reporting; arg2
                    // carries the connect error code that handleConnectError compares with
                    // LoginError ordinals.
                    dismissCheckDialog();
                    handleConnectError(msg.arg2);
                    break;
                case 3: // 设备已root
                    // cancelLogin2 removes the 20-second auto-cancel timer and resets the form
                    // before the root warning appears.
                    cancelLogin2();
                    handleDeviceRooted();
                    break;
                case 1: // 登录失败
                    // Resets the form first, then lets ResponseErrorCodeHandler show the server
                    // status. A frozen account also empties the secret of whichever mode is
                    // active: the password in account mode, the verification code otherwise.
                    doLoginFailedOperation();
                    if (msg.obj != null && msg.obj instanceof LoginErrorResp) {
                        LoginErrorResp resp = (LoginErrorResp) msg.obj;
                        ResponseErrorCodeHandler.getIns().handleError(resp.getStatus(), resp.getDesc(), resp.getForgetPasswordURL());
                        if (ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT == resp.getStatus()) {
                            // 被冻结账号，清空密码
                            if (curLoginType == LOGIN_BY_ACCOUNT) {
                                etPsd.setText("");
                            } else {
                                etVerCode.setText("");
                            }
                        }
                    }
                    break;
                case 1002: // 账号已在其他终端登录
                    // Asks whether to take over a session that is already active on another
                    // terminal.
                    onLoginOtherTerminal(msg);
                    break;
                case INCORRECT_DEVICEID: //svn强制登出
                    // The description defaults to empty text when no object is attached; the
                    // password is then cleared and focused so the user must type it again.
                    String errDesc = msg.obj == null ? "" : msg.obj.toString();
                    logic.showSigleBtnDlg(errDesc, null);
                    cleanPassword();
                    break;
                case BE_KICKED_OUT: // 被踢下线
                    // Set before the reset so that a pending code 0 is ignored; the dialog's
                    // button clears it again.
                    kickOutRecieved = true;
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.account_login_otherplace),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    kickOutRecieved = false;
                                }
                            });
                    break;
                // Each of these single-dialog cases resets the form before showing its fixed text.
                case SVN_SUPPORT_ERROR: // svn登录表单不支持手机端
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.svn_support_error), null);
                    break;
                case 1000: // 3G网络登录失败
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(getString(R.string.login_3g_disabled), null);
                    break;
                case 1001: // 登录权限受限
                    doLoginFailedOperation();
                    logic.showSigleBtnDlg(
                            getString(R.string.uc_login_right_limit_android), null);
                    break;
                // Shows a dialog only when a message object is attached; its button opens the
                // network settings screen.
                case -5:// 初始化过程连接失败
                    doLoginFailedOperation();
                    String error = msg.obj == null ? "" : msg.obj.toString();
                    if (!TextUtils.isEmpty(error)) {
                        logic.showSigleBtnDlg(error,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        goToNetSetting();
                                    }
                                });
                    }
                    break;
                /* anyoffice app pkg auth success */
                case 1004:
                    if (etAccount != null) {
                        etAccount.setText(savedUserName);
                        etPsd.setText(savedPwd);
                        if (CommonVariables.getIns().isHwucInTermialConfig()) {
                            Logger.info(TAG, "LOGIN_ANYOFFICE_SSO_SUC, isHwucInTermialConfig");
                            ivClearAccount.setVisibility(View.VISIBLE);
                            etAccount.clearFocus();
                            // 是否是首次登录
                            if (CommonVariables.getIns().isFirstLogin()) {
                                Logger.debug("[SSO]", "[Login]" + "is FirstLogin");
                            } else {
                                Logger.debug("[SSO]", "[Login] is not FirstLogin");
                            }
                            /** 登录按钮可见且可用时自动登录 */
                            if (btnLogin != null && btnLogin.getVisibility() == View.VISIBLE
                                    && btnLogin.isEnabled()
                                    && CommonVariables.getIns().isSsoShouldAutoLogin()) {
                                btnLogin.performClick();
                                CommonVariables.getIns().setSsoAutoLogin(false);// 自动登录后恢复为false
                            }
                            // Must come after the setText calls above, because each text watcher
                            // marks the input as typed by the user whenever the fields change.
                            AccountShare.getIns().setSsoUserInput(false);
                        } else {
                            // Without the terminal config, both fields are locked to the SSO
                            // values and the clear icon is hidden.
                            etAccount.setEnabled(false);
                            etPsd.setEnabled(false);
                            ivClearAccount.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                /* anyoffice app pkg auth failed */
                case 1003:
                    cancelLogin2();
                    // anyoffice sso status not avalibility
                    if (!SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
                        Logger.error(TAG, "[Login]" + "-----> LOGIN_ANYOFFICE_SSO_FAILED, but now is not anyoffice login ...");
                        break;
                    }
                    if (CommonVariables.getIns().isHwucInTermialConfig()) {
                        Logger.info(TAG, "get Huwc sso failed, cancel sso config, now user can edit user name and pwd ..." );
                        String mdmValue = SvnWapper.getIns().getW3MDMValue();
                        String mdmAccount = SvnWapper.getIns().getW3MDMAccount();
                        Logger.info(TAG, "use MDM user name and pwd ..." );
                        setAccountInfoAndRefreshUI(mdmValue, mdmAccount);
                    } else {
                        etPsd.setText("");
                        if (etAccount != null) {
                            // The input type is reset before the account is emptied and disabled,
                            // so it is already set when the field is enabled again in onResume.
                            etAccount.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            etAccount.setText("");
                            etAccount.setEnabled(false);
                            cleanData();
                            if (!isSsoShow) {
                                showSingleBtnDlg(getString(R.string.sso_login_fail_prompt), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Fills both fields only when neither argument is empty and both lengths fit: first argument
     * at most 64 characters, second at most 200 characters. savedPwd and savedUserName are
     * overwritten before the length checks, so a rejected pair still replaces the saved values;
     * for example, a 65-character first argument is stored but leaves the fields untouched.
     */
    private void setAccountInfoAndRefreshUI(String psd, String user) {
        if (TextUtils.isEmpty(psd) || TextUtils.isEmpty(user)) {
            Logger.info("eSpaceService", "parameters invalidate");
            return;
        }
        this.savedPwd = psd;
        this.savedUserName = user;

        if (TextUtils.isEmpty(savedPwd) || savedPwd.length() > 64) {
            Logger.info("eSpaceService", "length invalidate");
            return;
        }
        if (!TextUtils.isEmpty(savedUserName) && savedUserName.length()> 200) {
            Logger.info("eSpaceService", "length invalidate 2");
            return;
        }
        // The password is set before the account, and the account watcher then writes savedPwd
        // back into the password field when the account equals savedUserName.
        etPsd.setText(savedPwd);
        etAccount.setText(savedUserName);
    }

    /**
     * Shows nothing for empty text and skips show() while the activity is finishing. Callers that
     * keep a "dialog showing" flag pass both a button listener and a cancel listener so the flag
     * is cleared however the dialog closes.
     */
    public void showSingleBtnDlg(String tips,
                           View.OnClickListener singleListener,
                           DialogInterface.OnCancelListener cancelListener,
                           boolean isCancel) {

        if (TextUtils.isEmpty(tips)) {
            return;
        }
        SimpleDialog simpleDialog = new SimpleDialog(this, tips);
        simpleDialog.setSingleButtonListener(singleListener);
        simpleDialog.setCancelable(isCancel);
        simpleDialog.setOnCancelListener(cancelListener);
        if(!isFinishing()) {
            simpleDialog.show();
        }
    }

    /**
     * 启动主界面
     */
    private void startMainActivity() {
        Logger.debug(TAG,
                "Handler message \"PREPARE_TO_MAINACTIVITY\" received !");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.huawei.espace.module.chat.chatfragment");
        intent.putExtra("login_result", true);
        intent.putExtra(
                "phone_number_called",
                phoneNum);
        intent.putExtra("eSpaceNumber", eSpaceNumToChat);
        intent.putStringArrayListExtra("eSpaceNumberList",
                espaceNumList);
        intent.putExtra("mediaResource",
                mediaResource);
        intent.putExtra(
                "share_message_type", shareMessageType);
        startActivity(intent);
        ActivityStack.getIns().popup(this);
        Logger.debug(TAG, "Begin to start MainActivity !");
    }

    /**
     * 处理root的设备
     */
    public void handleDeviceRooted() {
        SimpleDialog simpleDialog = new SimpleDialog(NewAppleLoginActivity.this, getString(R.string.security_no_root));
        simpleDialog.show();
    }

    /**
     * dialog holds the last double-button dialog created in onLoginOtherTerminal; the isShowing
     * check avoids dismissing a dialog that is already closed.
     */
    private void dismissCheckDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 允许用户选择是否登录
     * @param msg
     */
    private void onLoginOtherTerminal(Message msg) {
        if (!(msg.obj instanceof LoginErrorResp)) {
            return;
        }
        Logger.debug(TAG, "");
        LoginErrorResp resp = (LoginErrorResp) msg.obj;
        String desc = logic.getOtherLoginDesc(resp);
        if (TextUtils.isEmpty(desc)) {
            Logger.warn(TAG, "desc null.");
            return;
        }
        dialog = logic.showDoubleBtnDlg(desc, getString(R.string.login), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                continueLogin();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cancelLogin2();
            }
        }, false);
        /**
         * 用户在异地登录提示后未做选择时，20秒后自动取消登录。
         */
        EventHandler.getIns().postDelayed(cancelLoginRunnable, 20 * 1000);
    }


    /**
     * Runs on EventHandler's thread. Dismissal is pushed to the UI thread, while cancelLogin2 runs
     * directly because updateLoginUI posts its own work to the UI thread.
     */
    private Runnable cancelLoginRunnable = new Runnable() {

        @Override
        public void run() {
            Logger.debug(TAG, "cancelLoginRunnable");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissCheckDialog();
                }
            });
            cancelLogin2();
        }
    };

    /**
     * Used by every path that abandons a login. Removing the callback first keeps an old 20-second
     * timer from cancelling a later attempt.
     */
    public void cancelLogin2() {
        Logger.debug(TAG, "");
        EventHandler.getIns().removeCallbacks(cancelLoginRunnable);
        doLoginFailedOperation();
    }

    /**
     * Does nothing beyond removing the timer when no EspaceService instance is running.
     */
    private void continueLogin() {
        Logger.debug(TAG, "");
        EventHandler.getIns().removeCallbacks(cancelLoginRunnable);
        EspaceService service = EspaceService.getService();
        if (service != null) {
            service.continueLogin();
        }
    }

    /**
     * 每次登录失败的通用操作
     */
    private void doLoginFailedOperation() {
        Logger.debug(TAG, "");
        logic.clearResource();
        updateLoginUI(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalLog.initializeLog();
        // 清掉service的flag
        setCallServiceFlag(false);
        setAppIconFlag(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean handleLowMemory(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            Logger.debug(TAG, "LoginActivity not handle lowMemory!");
        }
        return true; // 不做处理
    }

    /**
     * Prefill source for the account field. The account watcher puts savedPwd back into the
     * password box whenever the typed account equals this value.
     */
    private String savedUserName; // 用户名

    private String savedPwd; // 密码

    @Override
    public void initializeData() {
        savedUserName = AccountShare.getIns().getLoginUser();
        savedPwd = CommonVariables.getIns().getPassword();
        actionNames = new String[] { "com.huawei.espace.SvnAuthenticationError" };
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1920 px gives 86.4 + 0.5,
        // which becomes 86.
        logoTopPaddingOn = (int) (dm.heightPixels * 0.045f + 0.5f);

        int total = (dm.heightPixels) / 2;
        logoTopPaddingOFF = total - SizeUtil.dipToPx(161.37f);

        handleBackgroundLaunch();
    }

    /**
     * Builds LoginLogic around this activity and msgHandler and applies its default state.
     * initializeComposition calls this after initNewView and before loginCheck.
     */
    private void initLoginLogic() {
        logic = new LoginLogic(this, msgHandler, this, this);
        logic.onLoginDefault();
    }

    /**
     * 处理后台启动APP的情况
     */
    private void handleBackgroundLaunch() {
        Intent intent = getIntent();
        boolean isBackgroundLaunch = false;
        if (null != intent) {
            isBackgroundLaunch = intent.getBooleanExtra(
                    "background_launch", false);
        }
        if (isBackgroundLaunch) {
            intent.putExtra("background_launch", false);
            Logger.debug("eSpaceService", "Voip Push : moveTaskToBack");
            this.moveTaskToBack(true);
        }
    }

    @Override
    public void initializeComposition() {
        setContentView(com.braralio.dfht.customs.R.layout.extend_aty_login_phone);

        loginRoot = findViewById(com.braralio.dfht.customs.R.id.login_root);

        mLoginSettingImg = findViewById(com.braralio.dfht.customs.R.id.login_menu_image);
        mLoginSettingBtn = findViewById(com.braralio.dfht.customs.R.id.login_menu_layout);
        mLoginSettingBtn.setOnClickListener(this);

        initNewView();
        initLoginLogic();
        logic.loginCheck();
        checkReceiveAction(logic);
        Intent intent = getIntent();
        /**
         *返回到登录前的提示信息。
         */
        backToLoginActivityPrompt(intent);
        /**
         * 从MainActivity页面返回到登录页面的处理逻辑。
         */
        backToLoginFromMain(intent);

        // Starts in the form layout padding; updateLoginUI switches between this value and
        // logoTopPaddingOFF.
        bodyArea.setPadding(0, logoTopPaddingOn, 0, 0);
        // 需要传递给主界面的信息

        phoneNum = intent.getStringExtra("phone_number_called");
        eSpaceNumToChat = intent
                .getStringExtra("eSpaceNumber");
        espaceNumList = intent
                .getStringArrayListExtra("eSpaceNumberList");
        mediaResource = (MediaResource) intent
                .getSerializableExtra("mediaResource");

        shareMessageType = intent
                .getIntExtra("share_message_type", 0);

        /** 获取 UrlToken */
        String strSsoUrlToken = intent
                .getStringExtra("UrlToken");

        // A non-empty UrlToken is stored as the SSO token and starts a login at once;
        // connectIMServer still returns early if the login button is GONE.
        if (!TextUtils.isEmpty(strSsoUrlToken)) {
            Logger.info("eSpaceApp", "[SSO] strSsoUrlToken = ***");
            AccountShare.getIns().setUrlSsoToken(strSsoUrlToken);
            connectIMServer();
        }
    }

    /**
     * Reads the cached data and action before clearing the cache, so each cached action reaches
     * LoginLogic once.
     */
    private void checkReceiveAction(LoginLogic logic) {
        BaseData data = DataInitLogic.getIns().getBaseData();
        String action = DataInitLogic.getIns().getAction();

        DataInitLogic.getIns().clearCacheData();
        Logger.debug(TAG, "action = " + action);
        logic.onBroadcastReceive(action, data);
    }

    /**
     * 回拨号码
     */
    private String phoneNum;

    /**
     * These values, together with phoneNum, are copied from the launching intent and sent
     * unchanged to MainActivity.
     */
    private String eSpaceNumToChat;

    private ArrayList<String> espaceNumList;

    private MediaResource mediaResource;

    private int shareMessageType;

    /**
     * 设置登录按钮是否可用
     */
    private void setLoginDisable() {
        if (etAccount.getText() != null
                && !TextUtils.isEmpty(etAccount.getText().toString().trim())
                && etPsd.getText() != null
                && !TextUtils.isEmpty(etPsd.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.info("eSpaceApp", "[Login]" + "-----> onResume ...");

        if (SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
            Logger.info("eSpaceApp", "is AnyOffice SSO login ...");
            getAnyOfficeSSOInfo();
        } else {
            Logger.info("eSpaceApp", "[Login]" + "-----> is not UseAnyofficeSso ...");
            cleanAnyofficeSsoData();
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etAccount.setEnabled(true);
            etPsd.setEnabled(true);
            if (!TextUtils.isEmpty(etAccount.getText())) {
                ivClearAccount.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 从MainActivity页面返回到登录页面的处理逻辑
     */
    private void backToLoginFromMain(Intent intent) {

        Bundle bundle = intent.getBundleExtra("svnAccountBundle");
        if (null != bundle) {
            Logger.debug(TAG, "svnAccountBundle from MainActivity");
            BaseResponseData rspData = (BaseResponseData) bundle
                    .get("svnAccountError");

            if (null != rspData) {
                logic.handleSVNResp(rspData);
            }

        }
        if (intent.getStringExtra("login_anyoffice_pwd_user_token_error_response") != null) {
            Logger.debug(TAG, "--> return from MainActivity, show tip");
            msgHandler.sendEmptyMessage(1003);
            return;
        }
        Serializable errorResponse = intent
                .getSerializableExtra("login_error_response");

        if (errorResponse != null && errorResponse instanceof LoginErrorResp) {
            logic.handleForceUpdate((LoginErrorResp) errorResponse);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("devicerooted"))) {
            handleDeviceRooted();
        }
    }

    /**
     * 获取华为anyoffice sso信息
     */
    private void getAnyOfficeSSOInfo() {

        if (SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {

            process.execute(new SimpleESpaceProcess() {

                @Override
                public boolean doInBackground() {
                    if (btnLogin == null || View.GONE == btnLogin.getVisibility()) {
                        return false;
                    }

                    SvnWapper.getIns().initESdk();
                    if (!SvnWapper.getIns().getSSOInfoOk()) {
                        Logger.warn(TAG, "[SSO] failed ");
                        savedUserName = "";
                        savedPwd = "";
                        msgHandler.sendEmptyMessage(1003);
                    }
                    else {

                        // The SSO init is expected to have filled CommonVariables and
                        // AccountShare; an empty value in either one is treated as a failed
                        // lookup.
                        String pwd = CommonVariables.getIns().getPassword();
                        String user = AccountShare.getIns().getLoginUser();
                        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(user)) {
                            Logger.info(TAG, "[SSO] --->Get SSO param failed ...");
                            savedUserName = "";
                            savedPwd = "";
                            msgHandler.sendEmptyMessage(1003);
                        } else {
                            Logger.info(TAG, "[SSO] --->Get SSO param succeed ..." );
                            savedUserName = user;
                            savedPwd = pwd;
                            msgHandler.sendEmptyMessage(1004);
                        }
                    }
                    return false;
                }
            });

        }
    }

    // 清除 SSO token
    private void cleanAnyofficeSsoData() {
        Logger.info("eSpaceApp", "[Aynoffice SSO] --> cleanAnyofficeSsoData ...");
        AccountShare.getIns().setSsoToken("");
    }

    /**
     * 返回到登录前的提示信息。
     */
    private void backToLoginActivityPrompt(Intent intent) {
        String info = "";
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (errorCode == ResponseCodeHandler.ResponseCode.BE_KICKED_OUT.value()) {
            info = getString(R.string.account_login_otherplace);
        } else if (errorCode == ResponseCodeHandler.ResponseCode.SESSION_TIMEOUT.value()) {
            info = getString(R.string.module_error_9);
        } else if (errorCode == ResponseCodeHandler.ResponseCode.SESSION_OVERDUE.value()) {
            info = getString(R.string.session_overdue);
        } else if (errorCode == INCORRECT_DEVICEID) {
            info = intent.getStringExtra("errorDesc");
            if (TextUtils.isEmpty(info)) {
                info = getString(R.string.kicked_out_by_svn);
            }
        } else if (errorCode == ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT.value()
                || errorCode == ResponseCodeHandler.ResponseCode.NO_MOBILE_PERMISSIONS.value()) {
            // 被冻结账号，返回提示errDesc
            info = intent
                    .getStringExtra("errorDesc");
        } else if (errorCode == ResponseCodeHandler.ResponseCode.DEVICEROOTED.value()) {
            info = getString(R.string.security_no_root);
        }
        if (!TextUtils.isEmpty(info)) {
            logic.showSigleBtnDlg(info, null);
        }
    }


    private void cleanScreen() {
        etAccount.setText("");
        etPsd.setText("");
        etAccount.requestFocus();
    }

    /**
     * Leaves the account untouched and puts focus on the emptied password field.
     */
    private void cleanPassword() {
        etPsd.setText("");
        etPsd.requestFocus();
    }

    /**
     * Dropping the saved pair stops the account watcher from refilling the password.
     */
    private void cleanData() {
        savedUserName = "";
        savedPwd = "";
    }

    private void goToNetSetting() {
        startActivity(new Intent(NewAppleLoginActivity.this,
                NetSettingActivity.class)
                .putExtra("isfromlogin", true));
    }

    /**
     * Must be balanced by unregBroadcast, which updateLoginUI(false), cancelLogin, preLogin and
     * clearData call.
     */
    private void regBroadcast() {
        logic.register();
        // 依赖公共模块的注册
        registerBroadcast(actionNames);
    }

    /**
     * Handles a null logic, so it works even before initLoginLogic has run.
     */
    public void unregBroadcast() {
        unRegisterBroadcast(actionNames);
        if (logic != null) {
            logic.clear();
        }
    }

    @Override
    public void onBroadcastReceive(LocalBroadcast.ReceiveData received) {
        listener.onBroadcastReceive(received);
    }

    @Override
    public void onSvnAuthentication(BaseResponseData rsp) {
        logic.handleSVNResp(rsp);
    }

    /**
     * Resets the form and stops the auto-cancel timer before LoginLogic shows the update prompt.
     */
    @Override
    public void onForceUpdate(LoginErrorResp rsp) {
        cancelLogin2();
        logic.handleForceUpdate(rsp);
    }

    /*
     * 低于KitKat时获得焦点强制刷新
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        boolean booleanExpression = SDKBuild.belowKitKat() && hasFocus;
        if (booleanExpression) {
            loginRoot.invalidate();
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.braralio.dfht.customs.R.id.btn_login:
                Logger.info(TAG, "click login.");
                if (DeviceManager.isFastClick()) { // 判断是否是多次点击
                    Logger.debug(TAG, "The interval is less than 1000ms");
                    return;
                }
                // Clears a leftover kick-out so the code 0 after this attempt can proceed.
                kickOutRecieved = false;
                if(curLoginType == LOGIN_BY_ACCOUNT) {
                    user = etAccount.getText().toString().trim();
                    String psd = etPsd.getText().toString();

                    CommonVariables.getIns().setPassword(psd);

                    SoftInputUtil.hideSoftInput(this, etPsd);
                    if (TextUtils.isEmpty(user) || TextUtils.isEmpty(psd)) {
                        String showDlgInfo = getString(R.string.userorpasswrong);
                        logic.showSigleBtnDlg(showDlgInfo, null);
                        return;
                    }
                    // 用户名长度校验非法。
                    if (!checkAccountLength(user)) {
                        return;
                    }
                    Logger.info(TAG, "Button clicked,connectIMServer() executed!");
                    connectIMServer();
                } else if(curLoginType == LOGIN_BY_PHONE) {
                    SoftInputUtil.hideSoftInput(this, etVerCode);
                    String phone = etPhone.getText().toString().trim();
                    String verCode = etVerCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verCode)) {
                        // The length is checked before the pattern, so a 10-character number is
                        // rejected by the length message before PatternUtil sees it.
                        if (phone.length() != 11) {
                            DialogUtil.showSingleButtonDialog(context, "手机号长度不正确");
                            return;
                        }
                        if (!PatternUtil.isPhone(phone)) {
                            DialogUtil.showSingleButtonDialog(context, "手机号格式不正确");
                            return;
                        }
                        // Phone mode switches to loading here because connectIMServer only does so
                        // for account mode.
                        updateLoginUI(true);
                        stopDownTime();
                        loadAccountData();
                    }
                }
                break;
            case com.braralio.dfht.customs.R.id.login_cancel_btn:
                if (DeviceManager.isFastClick()) { // 判断是否是多次点击
                    Logger.debug(TAG,
                            "Cancel interval is less than 1000ms,you do not need to click again");
                    return;
                }
                cancelLogin();
                break;
            case com.braralio.dfht.customs.R.id.login_menu_layout:
                goToSettingView();
                break;
            default:
                break;
        }
    }

    private void goToSettingView() {
        startActivityForResult(new Intent(this, LoginSettingActivity.class),
                CLEAR_ACCOUNT_REQ);
    }


    /**
     * 用户名长度校验。
     */
    private boolean checkAccountLength(String userName) {
        int usernameLength = userName.getBytes(Charset.defaultCharset()).length;
        Logger.debug(TAG, "The byte length of account is " + usernameLength);
        if (usernameLength > USERNAME_MAX_BYTE_LEN) {
            String showDlgInfo = getString(R.string.username_too_long);
            logic.showSigleBtnDlg(showDlgInfo, null);
            return false;
        }
        return true;
    }

    /**
     * Synchronized on the activity, like cancelLogin and preLogin. Does nothing while the login
     * button is GONE. Broadcasts are registered before connect so any reply to the connection
     * finds a registered receiver.
     */
    private synchronized void connectIMServer() {
        if (View.GONE == btnLogin.getVisibility()) { // 登录按钮隐藏时不处理
            return;
        }
        // Phone logins already switched to loading in onClick before the lookup, so only the
        // account mode switches here.
        if(curLoginType == LOGIN_BY_ACCOUNT) {
            updateLoginUI(true);
        }

        regBroadcast();
        AccountShare.getIns().setLoginUser(user);

        if(CommonVariables.getIns().isHwucInTermialConfig()
                && SelfDataHandler.getIns().getSelfData().isUseSsoLogin()){
            Logger.info(TAG, "[SSO] setIsFromLoginActivity true");
            AccountShare.getIns().setIsFromLoginActivity(true);
        }

        connect();
    }

    /**
     * Waits for the service binding through SelfServiceInvoker and reads the proxy in its
     * callback. If the service already accepts requests, isLoggedIn posts code 0 instead of
     * reconnecting. Otherwise connectToServer runs on the fixed thread pool rather than on the
     * callback's thread.
     */
    private void connect() {
        Logger.debug(TAG, "Begin connect server...");
        SelfServiceInvoker.callAfterConnected(startServiceHandler, new Runnable() {

            @Override
            public void run() {
                Logger.info(TAG, "[Login]" + "-----> connect run  ..." );
                mService = Services.getService();
                if (mService == null) {
                    return;
                }

                if (isLoggedIn()) {
                    Logger.info(TAG, "[Login]" + "-----> isLoggedIn(mService)  ..." );
                    return;
                }


                ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {

                    @Override
                    public void run() {
                        Logger.info(TAG, "[Login]" + "-----> connectToServer  ..." );
                        logic.connectToServer();
                    }
                });
            }
        }, false);
    }

    /**
     * 判断是否已登录，如果已登录，通知进入主界面
     */
    private boolean isLoggedIn() {
        if (LocService.isRequestAble()) {
            Logger.warn(TAG, "Service already logged in.");
            msgHandler.sendEmptyMessage(0);
            return true;
        }
        return false;
    }

    /**
     * 处理网络连接错误
     */
    private void handleConnectError(int connectError) {
        doLoginFailedOperation();
        if (connectError == LoginError.SVN_CONNECT_ACCOUNT_PWD_ERROR.ordinal()) {
            showConnectErrDlg(getString(com.huawei.media.R.string.svn_account_common_err));
        } else if (connectError == LoginError.SVN_CONNECT_LOKCED_ERROR.ordinal()) {
            showConnectErrDlg(getString(com.huawei.media.R.string.svn_account_locked));
        } else {
            Logger.debug("[LOGIN]", "connect_error");
            if (LoginUtil.checkIfServiceUpdating()) {
                showConnectErrDlg(getString(R.string.server_updating));
            } else {
                showConnectErrDlg(getString(R.string.connect_error));
            }
        }
    }

    /**
     * isNetConnectErrorShow keeps at most one connect-error dialog open; the flag is read and
     * written only on the UI thread.
     */
    private void showConnectErrDlg(final String errorMsg) {
        NewAppleLoginActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isNetConnectErrorShow) {
                    isNetConnectErrorShow = true;
                    showSingleBtnDlg(errorMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
    /**
     * 报错从mainAty返回登录页面的情况
     * @param errorCode
     * @param desc
     */
    public void handleBackToLoginView(int errorCode, String desc) {
        if (errorCode == ResponseCodeHandler.ResponseCode.BE_KICKED_OUT.value()) {
            msgHandler.sendEmptyMessage(BE_KICKED_OUT);
        } else if (errorCode == SVN_SUPPORT_ERROR) {
            msgHandler.sendEmptyMessage(SVN_SUPPORT_ERROR);
        } else if (errorCode == INCORRECT_DEVICEID) { // svn强制登出
            msgHandler.sendMessage(msgHandler.obtainMessage(INCORRECT_DEVICEID, desc));
        }
    }


    /**
     * Last double-button dialog from onLoginOtherTerminal, closed by dismissCheckDialog.
     */
    private Dialog dialog;

    /**
     * Confirming shows a toast, pops every activity and kills the process; the other button only
     * closes the dialog.
     */
    private void confirmExit() {
        String content = getString(R.string.rusuretoexit);

        View.OnClickListener confirmListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DialogUtil.showToast(NewAppleLoginActivity.this,
                        getString(R.string.exit_in_process));
                ActivityStack.getIns().popupAllExcept(null);
                DeviceManager.killProcess();
            }
        };
        logic.showDoubleBtnDlg(content, null, confirmListener, null);
    }

    /**
     * Posts to the UI thread, so worker threads such as cancelLogin's stop thread and
     * cancelLoginRunnable can call it. Loading hides the form, shows the animation and moves the
     * body down. Reset does the reverse, stops the animation, unregisters broadcasts and clears
     * the cancel flag. The cancel button is hidden in both branches.
     */
    private void updateLoginUI(final boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    llNewLayout.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE); // 隐藏取消按钮
                    mLoginSettingBtn.setClickable(false);
                    mLoginSettingImg.setBackgroundResource(com.braralio.dfht.customs.R.drawable.login_menu_image_unenable);
                    ivAnim.setBackgroundResource(com.braralio.dfht.customs.R.drawable.login_anim);

                    // The start is delayed 200 ms, after the background drawable has been set; a
                    // null background skips the start.
                    ivAnim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != ivAnim.getBackground()) {
                                loginAnim = (AnimationDrawable) ivAnim.getBackground();
                                loginAnim.start();
                            }
                        }
                    }, 200L);

                    ivAnim.setVisibility(View.VISIBLE);
                    bodyArea.setPadding(0, logoTopPaddingOFF, 0, 0);

                    Logger.debug(TAG, "logoTopPaddingOFF=" + logoTopPaddingOFF);
                } else {
                    llNewLayout.setVisibility(View.VISIBLE);
                    ivAnim.setBackgroundDrawable(null);
                    if (null != loginAnim) {
                        loginAnim.stop();
                    }

                    cancelBtn.setVisibility(View.GONE);
                    mLoginSettingBtn.setClickable(true);
                    mLoginSettingImg.setBackgroundResource(com.braralio.dfht.customs.R.drawable.login_menu);
                    ivAnim.setVisibility(View.GONE);

                    bodyArea.setPadding(0, logoTopPaddingOn, 0, 0);

                    // Every reset ends the broadcast registration made in connectIMServer and
                    // clears isCancelLogin, so preLogin accepts responses again.
                    unregBroadcast();
                    synchronized (loginLock) {
                        isCancelLogin = false;
                    }
                }
            }
        });
    }

    /**
     * 放弃登录，包括当前正在登录和非正在登录
     */
    private synchronized void cancelLogin() {
        if (logic.isLoginSuccess() || View.GONE == cancelBtn.getVisibility()) {
            Logger.debug(TAG, "login success.");
            return;
        }
        synchronized (loginLock) {
            isCancelLogin = true;
        }
        Logger.debug(TAG, "");
        unregBroadcast();// 在结束service前取消注册指定过的广播器
        SelfInfoFunc.getIns().setToLogoutStatus();
        NotificationUtil.cancelAll();
        ThreadTools.start(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProcessDlg(R.string.cancel_prompt);
                    }
                });
                logic.clearResource();
                logic.onLoginFail();
                onStopService();
            }
        }, "StopServiceThread");

    }
    /**
     * The reset is delayed 2 seconds when NetworkInfoManager reports the svn_info network open,
     * and runs at once otherwise. DialogCache.close then closes the cached dialogs.
     */
    private void onStopService() {
        boolean isSvnNetworkOpen = NetworkInfoManager.getIns().isNetworkOpen("svn_info");
        msgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延时恢复登录界面并关闭对话框
                updateLoginUI(false);
                DialogCache.getIns().close();
            }
        }, isSvnNetworkOpen ? 2000L : 0L);
    }


    /**
     * Not cancelable, so the cancel progress stays visible until the delayed DialogCache.close in
     * onStopService.
     */
    private void showProcessDlg(int msgResId) {
        ProcessDialog customDialog = new ProcessDialog(this, msgResId);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case CLEAR_ACCOUNT_REQ:
                boolean isNeedClear = data.getBooleanExtra("need_clear", false);
                if(isNeedClear) {
                    cleanScreen();
                    cleanData();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
            if (cancelBtn.getVisibility() == View.VISIBLE) {
                cancelLogin();
                return true;
            }
            
            // 确认退出应用
            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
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
     * 登录未被取消时注销广播并返回true
     */
    public synchronized boolean preLogin() {
        synchronized (loginLock) {
            if (isCancelLogin) {
                Logger.debug(TAG, "handleLoginResp : Cancel Login !");
                return false;
            }
        }

        unregBroadcast();
        return true;
    }

    @Override
    protected void onDestroy() {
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

    private TextView tvAccountNav, tvFogPsd, tvPhoneNav, tvSendVerCode;

    private View viewAccountNav, viewPhoneNav;

    private EditText etAccount, etPsd, etPhone, etVerCode;

    private RelativeLayout rlAccountNav,rlPhoneNav;

    private LinearLayout llAccountLayout,llPhoneLayout;

    private ImageView ivClearAccount,ivClearPsd,ivClearPhone;

    /**
     * Drives the 60-second resend countdown; stopDownTime and onDestroy cancel it.
     */
    private CountDownTimer downTimer;

    /**
     * Binds both forms and wires their listeners, prefills from savedUserName and savedPwd, and
     * starts in account mode. It registers LoginReceiver once for the SMS-code and phone-lookup
     * replies.
     */
    private void initNewView(){
        ivAnim = findViewById(com.braralio.dfht.customs.R.id.iv_anim_login);
        llNewLayout = findViewById(com.braralio.dfht.customs.R.id.ll_newLayout_login);
        etAccount = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.et_account_login);
        // Attached to the global-layout observers of the password and verification-code fields.
        OnSoftLayoutListener listener = new OnSoftLayoutListener(this);

        etPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.et_psd_login);
        etPsd.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 把输入的密码设置为暗文
        ivClearAccount = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.iv_clearAccount_login);
        ivClearPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.iv_clearPsd_login);
        btnLogin = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.btn_login);
        cancelBtn = findViewById(com.braralio.dfht.customs.R.id.login_cancel_btn);
        bodyArea = findViewById(com.braralio.dfht.customs.R.id.llMain);
        btnLogin.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        etAccount.setOnFocusChangeListener(focusListener);
        etPsd.setOnFocusChangeListener(focusListener);
        ivClearAccount.setOnClickListener(onNewClickListener);
        ivClearPsd.setOnClickListener(onNewClickListener);


        // 实时检测用户输入，控制按钮是否可点击
        etAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {

                // Strips one leading dot and sets the text again, which runs this watcher again on
                // the shorter value. For example, "..abc" becomes ".abc" and then "abc" in the
                // nested call.
                String account = etAccount.getText().toString();
                // 去掉账号开头的"."
                if( account.length() > 0 && account.startsWith(".")) {
                    account = account.substring(1);
                    etAccount.setText(account);
                    if(etAccount.getText().length() == 0) {
                        ivClearAccount.setVisibility(View.INVISIBLE);
                    }
                }

                // Read again because the nested call may already have changed the text.
                account = etAccount.getText().toString();
                // Outside SSO login, any account other than the stored login user empties the
                // password and both stored copies of it.
                if(!account.equals(AccountShare.getIns().getLoginUser())){

                    if(!SelfDataHandler.getIns().getSelfData().isUseSsoLogin()) {
                        etPsd.setText("");
                        CommonVariables.getIns().setPassword("");
                        savedPwd="";
                    }

                }

                // Because of the clearing above, restoring works only for the prefill and in SSO
                // mode. For example, a stored user alice with a saved password, edited to "alic"
                // and back to "alice", leaves the password blank.
                if(savedUserName.equals(account) && !TextUtils.isEmpty(savedPwd)){
                    etPsd.setText(savedPwd);
                    etPsd.setSelection(savedPwd.length());
                } else {
                    etPsd.setText("");
                }

                // The clear icon appears only when the field has focus and text.
                if(!"".equals(account) && etAccount.hasFocus()){
                    ivClearAccount.setVisibility(View.VISIBLE);
                }else{
                    ivClearAccount.setVisibility(View.INVISIBLE);
                }
                // 标记用户已手动输入
                AccountShare.getIns().setSsoUserInput(true);
                setLoginDisable();
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unbraced if covers only the icon toggle; setLoginDisable and the typed-input
                // flag run on every change.
                if(s!=null&&etPsd!=null)

                    if(!"".equals(etPsd.getText().toString().trim()) && etPsd.hasFocus()){
                        ivClearPsd.setVisibility(View.VISIBLE);
                    }else{
                        ivClearPsd.setVisibility(View.INVISIBLE);
                    }
                setLoginDisable();
                // 标记用户已手动输入
                AccountShare.getIns().setSsoUserInput(true);
            }
        });
        // 设置预填用户名密码,判空防止空指针
        etAccount.setText(savedUserName);
        // The password is set after the account because the account watcher may blank it during
        // setText.
        if(!TextUtils.isEmpty(savedPwd)){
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
        OnSoftLayoutListener listenerTwo = new OnSoftLayoutListener(this);
        etVerCode.getViewTreeObserver().addOnGlobalLayoutListener(listenerTwo);
        etVerCode.setOnFocusChangeListener(focusListener);
        tvSendVerCode = llPhoneLayout.findViewById(com.braralio.dfht.customs.R.id.tv_sendVerCode_login);
        tvSendVerCode.setOnClickListener(onNewClickListener);
        tvFogPsd = llNewLayout.findViewById(com.braralio.dfht.customs.R.id.tv_fogPsd_login);
        tvFogPsd.setOnClickListener(onNewClickListener);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!"".equals(etPhone.getText().toString().trim()) && etPhone.hasFocus()){
                    ivClearPhone.setVisibility(View.VISIBLE);
                }else{
                    ivClearPhone.setVisibility(View.INVISIBLE);
                }
                setPhoneLoginDisable();
            }
        });
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPhoneLoginDisable();
            }
        });
        // curLoginType is 0 until this call. The visual toggle only happens if the account form is
        // currently GONE.
        switchLoginType(LOGIN_BY_ACCOUNT);

        // Registered once per instance and unregistered in clearData.
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver();
            ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getVerCode", "com.dfht.getPsdByPhone"}, loginReceiver);
        }
    }

    /**
     * Moves the cursor to the end on every focus change, then shows only the focused field's clear
     * icon and only when that field has text. The phone clear icon stays hidden during the
     * countdown, while the phone field is locked.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(v instanceof EditText){
                EditText et = (EditText) v;
                int length = et.getText().toString().length();
                et.setSelection(length);
            }

            // 显示清除按钮
            if(com.braralio.dfht.customs.R.id.et_account_login==v.getId()){
                if(hasFocus && !"".equals(etAccount.getText().toString())){
                    ivClearAccount.setVisibility(View.VISIBLE);
                }else{
                    ivClearAccount.setVisibility(View.INVISIBLE);
                }
                ivClearPsd.setVisibility(View.INVISIBLE);
            }else if(com.braralio.dfht.customs.R.id.et_psd_login==v.getId()){
                if(hasFocus && !"".equals(etPsd.getText().toString())){
                    ivClearPsd.setVisibility(View.VISIBLE);
                }else{
                    ivClearPsd.setVisibility(View.INVISIBLE);
                }
                ivClearAccount.setVisibility(View.INVISIBLE);
            }else if(com.braralio.dfht.customs.R.id.et_phone_login==v.getId()){
                if(isDownTime) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    if(hasFocus && !"".equals(etPhone.getText().toString().trim())){
                        ivClearPhone.setVisibility(View.VISIBLE);
                    }else{
                        ivClearPhone.setVisibility(View.INVISIBLE);
                    }
                }
            }else if(com.braralio.dfht.customs.R.id.et_verCode_login==v.getId()){
                ivClearPhone.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Per-instance tag sent with each LoginInterManager request. LoginReceiver ignores broadcasts
     * whose class extra differs, so replies meant for other instances are dropped.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    // 切换登录方式
    private static final int LOGIN_BY_ACCOUNT = 1000;
    /**
     * Compared only with curLoginType, never with msgHandler codes.
     */
    private static final int LOGIN_BY_PHONE = 1001;
    /**
     * Checked by onClick, connectIMServer and msgHandler's code 1 case to pick the account or the
     * phone path.
     */
    private int curLoginType = 0;

    private LoginReceiver loginReceiver;

    private Context context = this;

    /**
     * True while the resend countdown runs; focusListener then keeps the phone clear icon hidden.
     */
    private boolean isDownTime = false;
    /**
     * Clearing the account wipes the field, the saved pair and the stored login user and password.
     * The mode tabs switch without the fast-click guard. Sending a code checks that the number is
     * non-empty and matches the pattern, with no 11-character check, then starts the request and
     * the countdown.
     */
    private View.OnClickListener onNewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case com.braralio.dfht.customs.R.id.iv_clearAccount_login:
                    if(DeviceManager.isFastClick()){    // 判断是否是多次点击
                        return;
                    }
                    // The account watcher runs on this setText before the saved values below are
                    // cleared.
                    etAccount.setText("");
                    savedUserName="";
                    savedPwd="";
                    AccountShare.getIns().setLoginUser("");
                    CommonVariables.getIns().setPassword("");
                    break;
                case com.braralio.dfht.customs.R.id.iv_clearPsd_login:
                    if(DeviceManager.isFastClick()){    // 判断是否是多次点击
                        return;
                    }
                    etPsd.setText("");
                    savedPwd="";
                    break;
                case com.braralio.dfht.customs.R.id.iv_clearPhone_login:
                    if(DeviceManager.isFastClick()){    // 判断是否是多次点击
                        return;
                    }
                    etPhone.setText("");
                    etVerCode.setText("");
                    break;
                case com.braralio.dfht.customs.R.id.rl_accountNav_login:
                case com.braralio.dfht.customs.R.id.tv_accountNav_login:
                    switchLoginType(LOGIN_BY_ACCOUNT);
                    break;
                case com.braralio.dfht.customs.R.id.rl_phoneNav_login:
                case com.braralio.dfht.customs.R.id.tv_phoneNav_login:
                    switchLoginType(LOGIN_BY_PHONE);
                    break;
                case com.braralio.dfht.customs.R.id.tv_fogPsd_login:
                    if(DeviceManager.isFastClick()){    // 判断是否是多次点击
                        return;
                    }
                    startActivity(new Intent(context, ForgetPsdActivity.class));
                    break;
                case com.braralio.dfht.customs.R.id.tv_sendVerCode_login:
                    if(DeviceManager.isFastClick()){    // 判断是否是多次点击
                        return;
                    }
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
                    // The countdown starts as soon as the request is sent, not when the reply
                    // arrives; a failure reply stops it in LoginReceiver. It runs 60 s and ticks
                    // every second.
                    startDownTime(60000L, 1000L);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Always sets curLoginType, but applies the visuals only when the target form is GONE, so
     * repeated taps on the same tab change nothing. The button state is re-evaluated for the new
     * form.
     */
    private void switchLoginType(int type) {
        curLoginType = type;
        switch(curLoginType) {
            case LOGIN_BY_ACCOUNT:
                if(llAccountLayout.getVisibility() == View.GONE) {
                    llAccountLayout.setVisibility(View.VISIBLE);
                    llPhoneLayout.setVisibility(View.GONE);
                    tvAccountNav.setTextColor(context.getResources().getColor(R.color.common_blue));
                    viewAccountNav.setVisibility(View.VISIBLE);
                    tvPhoneNav.setTextColor(getResources().getColor(R.color.textSecondary));
                    viewPhoneNav.setVisibility(View.INVISIBLE);
                    setAccountLoginDisable();
                    tvFogPsd.setVisibility(View.VISIBLE);
                }
                break;
            case LOGIN_BY_PHONE:
                if(llPhoneLayout.getVisibility() == View.GONE) {
                    llAccountLayout.setVisibility(View.GONE);
                    llPhoneLayout.setVisibility(View.VISIBLE);
                    tvPhoneNav.setTextColor(context.getResources().getColor(R.color.common_blue));
                    viewPhoneNav.setVisibility(View.VISIBLE);
                    tvAccountNav.setTextColor(getResources().getColor(R.color.textSecondary));
                    viewAccountNav.setVisibility(View.INVISIBLE);
                    setPhoneLoginDisable();
                    tvFogPsd.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 设置登录按钮是否可用
     */
    private void setAccountLoginDisable() {
        if (etAccount.getText() != null
                && !TextUtils.isEmpty(etAccount.getText().toString().trim())
                && etPsd.getText() != null
                && !TextUtils.isEmpty(etPsd.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }
    /**
     * The phone number is trimmed before the empty check; the verification code is not.
     */
    private void setPhoneLoginDisable() {
        if (etPhone.getText() != null
                && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && etVerCode.getText() != null
                && !TextUtils.isEmpty(etVerCode.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Locks the phone field and the send button. Each tick shows whole seconds left, and onFinish
     * restores both controls and the button text.
     */
    private void startDownTime(long millisFuture, long intervalMillis) {
        isDownTime = true;
        tvSendVerCode.setEnabled(false);
        etPhone.setEnabled(false);
        ivClearPhone.setVisibility(View.INVISIBLE);
        downTimer = new CountDownTimer(millisFuture, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,500 ms shows 59.
                int time = (int) (millisUntilFinished / 1000);
                tvSendVerCode.setText(String.valueOf(time));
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
    /**
     * Restores the same state as onFinish right away and also works when no timer was ever
     * created.
     */
    private void stopDownTime() {
        if (downTimer != null) {
            downTimer.cancel();
        }
        isDownTime = false;
        tvSendVerCode.setEnabled(true);
        etPhone.setEnabled(true);
        tvSendVerCode.setText("发送验证码");
    }

    /**
     * 使用手机号查询到的账号和Base64编码的密码登录
     */
    private void loginAccount(String loginName, String loginPwd) {
        if(TextUtils.isEmpty(loginName) || "null".equals(loginName)) {
            DialogUtil.showSingleButtonDialog(context, "该账户暂无账号信息");
            updateLoginUI(false);
            return;
        }
        user = loginName;
        if(TextUtils.isEmpty(loginPwd) || loginPwd.equals("null")) {
            DialogUtil.showSingleButtonDialog(context, "该账户暂未设置密码");
            updateLoginUI(false);
            return;
        }
        String pwd = new String(Base64Util.decode(loginPwd));
        CommonVariables.getIns().setPassword(pwd);
        connectIMServer();
    }
    /**
     * The reply arrives as a com.dfht.getVerCode broadcast tagged with typeClass.
     */
    private void loadSendSmsData() {
        String phone = etPhone.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        LoginInterManager.getVerCode(context, typeClass, map);
    }
    /**
     * The reply arrives as a com.dfht.getPsdByPhone broadcast tagged with typeClass and is handled
     * in LoginReceiver.
     */
    private void loadAccountData() {
        String phone = etPhone.getText().toString().trim();
        String verCode = etVerCode.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("verificationCode", verCode);
        LoginInterManager.getPsdByPhone(context, typeClass, map);
    }

    /**
     * Acts only on broadcasts tagged with this instance's typeClass. In both replies a payload
     * type of 1001 is handled as an error whose object is shown as dialog text. A failed code
     * request stops the countdown and a failed lookup resets the form. A successful lookup passes
     * loginName and standby1 to loginAccount.
     */
    class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String type = intent.getStringExtra("class");
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            if (type.equals(typeClass)) {
                if (action.equals("com.dfht.getVerCode")) {//验证码返回
                    if (sendBean.getType() == 1001) {
                        DialogUtil.showSingleButtonDialog(context, (String) sendBean.getObj());
                        stopDownTime();
                        return ;
                    }
                    DialogUtil.showToast(context, "验证码已发送");
                } else if (action.equals("com.dfht.getPsdByPhone")) {
                    if (sendBean.getType() == 1001) {
                        DialogUtil.showSingleButtonDialog(context, (String) sendBean.getObj());
                        updateLoginUI(false);
                        return ;
                    }
                    PhoneDataBean bean = (PhoneDataBean) sendBean.getObj();
                    String loginName = bean.getLoginName();
                    String loginPwd = bean.getStandby1();
                    loginAccount(loginName, loginPwd);
                }
            }
        }
    }

    /**
     * Fixed answers to BaseActivity's hooks: stay-login is on, stay-recent is off and swipe is
     * off.
     */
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
}
