/*
 * The app's main tabbed screen. It hosts a ViewPager of control fragments (recent, talk, one
 * workbench variant chosen through ControlUtil, contacts and discover), a navigation bar with a
 * workbench title dropdown, and a left drawer. It routes login state, local broadcasts, SIP video
 * events and notification requests to those pieces. initializeData creates loginLogic,
 * errorHandler and the broadcast action list, and initializeComposition relies on all three, so it
 * must run after initializeData. Two main-thread Handlers turn callbacks from other threads into
 * UI actions. CustomsReceiver takes gateway replies: it fills urlDataBeans for the page-2 title
 * dropdown, shows image-text popups, and shows the update dialog, which downloads an installer and
 * opens it.
 */
package com.huawei.espace.module.main.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.res.LocContext;
import com.huawei.common.res.LocService;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.MyOtherInfo;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.dao.EncryptCheckHelper;
import com.huawei.data.GetCountryResp;
import com.huawei.data.UploadHeadPhotoResp;
import com.huawei.data.base.BaseResponseData;
import com.huawei.data.entity.People;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.device.DeviceManager;
import com.huawei.dispatcher.Dispatcher;
import com.huawei.dispatcher.OprCmdConsumer;
import com.huawei.dispatcher.OprCmdConsumers;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.RequestErrorCodeHandler;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.data.constant.StationaryData;
import com.huawei.espace.data.proc.responsedata.UpdateContactResp;
import com.huawei.espace.extend.appversion.bean.AppUpdateBean;
import com.huawei.espace.extend.appversion.bean.AppUpdateShowBean;
import com.huawei.espace.extend.appversion.view.AppUpdateDialog;
import com.huawei.espace.extend.bjcustoms.util.BjCustomsSpUtil;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.dialog.bean.ImageTextDialogBean;
import com.huawei.espace.extend.dialog.bean.MsgShowBean;
import com.huawei.espace.extend.dialog.view.ExImageDialog;
import com.huawei.espace.extend.download.DownFileProgressListener;
import com.huawei.espace.extend.download.DownloadFileData;
import com.huawei.espace.extend.download.DownloadRunnable;
import com.huawei.espace.extend.other.module.OtherInterManager;
import com.huawei.espace.extend.util.AppUtil;
import com.huawei.espace.extend.util.Base64FileUtil;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.bean.UrlWhiteListBean;
import com.huawei.espace.extend.work.bean.WorkUrlShowDataBean;
import com.huawei.espace.extend.work.data.AppVersionUpdateSpData;
import com.huawei.espace.extend.work.data.CheckWindowPermissionSpData;
import com.huawei.espace.extend.work.data.WorkUrlSpData;
import com.huawei.espace.extend.work.data.WorkWhiteListSpData;
import com.huawei.espace.extend.work.module.WorkInterManager;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.extend.work.view.CustomsListDialog;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.Services;
import com.huawei.espace.framework.application.EspaceApp;
import com.huawei.espace.framework.common.ExitServices;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.function.ConferenceFunc;
import com.huawei.espace.function.ImFunc;
import com.huawei.espace.function.MultiTerminalManager;
import com.huawei.espace.function.NotificationFunc;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.function.VideoOrientationFunc;
import com.huawei.espace.function.VoiceMessageFunc;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.function.VoipRegisterHandler;
import com.huawei.espace.module.bugreport.util.LogUploadUtil;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.dial.logic.DialLogic;
import com.huawei.espace.module.email.lib.animation.ViewPropertyAnimator;
import com.huawei.espace.module.headphoto.HeadPhotoUtil;
import com.huawei.espace.module.login.logic.LoginLogic;
import com.huawei.espace.module.login.logic.OnLoginCallback;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.main.adapter.FragmentAdapter;
import com.huawei.espace.module.main.data.BaseDiscoverItem;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.main.logic.DefFabManager;
import com.huawei.espace.module.main.logic.DiscoverParamParser;
import com.huawei.espace.module.main.logic.GetPosterLogic;
import com.huawei.espace.module.media.ui.MediaActivity;
import com.huawei.espace.module.media.ui.VideoActivity;
import com.huawei.espace.module.oprcmd.LogCollectionOprCmdConsumer;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.module.search.logic.SearchUtil;
import com.huawei.espace.module.search.ui.BaseSearchView;
import com.huawei.espace.module.setting.entity.CountryCodeEntity;
import com.huawei.espace.module.setting.ui.CallbackNumbersSettingActivity;
import com.huawei.espace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.espace.module.topic.ui.TopicNewActivity;
import com.huawei.espace.module.voicemail.logic.VoiceMessageLogic;
import com.huawei.espace.receiver.PhoneListenerReceiver;
import com.huawei.espace.receiver.ThirdPartyInvokeReceiver;
import com.huawei.espace.sharedprefer.CountryCodeShare;
import com.huawei.espace.sharedprefer.TempShare;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.NotificationUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.util.UIUtil;
import com.huawei.espace.widget.dialog.ConfirmDialog;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.SimpleDialog;
import com.huawei.espace.widget.menu.MenuBean;
import com.huawei.espace.widget.menu.MenuPopupWindow;
import com.huawei.module.opr.ImOprCmdConsumer;
import com.huawei.os.ActivityStack;
import com.huawei.push.HWPushReceiver;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.StatsEvent;
import com.huawei.service.EspaceService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.LoginErrorResp;
import com.huawei.service.login.LoginState;
import com.huawei.service.login.LoginUtil;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.sharedprefer.CachedShare;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;
import com.huawei.utils.third.ThirdUrlLoginData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements NavigationView.NavigationListener, LoginLogic.ILocation,
        AbsControl.IControlCb, RecentControl.OnRecentListener, DiscoverControl.OnDiscoverListener,
        OtherViewHandler.OnOtherVhCallback {
    /**
     * Width in pixels of the left-edge strip where a touch-down makes the drawer layout visible so
     * it can be dragged open: 16 times the density, so density 3 gives 48 px. SlideC uses the same
     * 16-dp value as its horizontal slop, so edge touches never drive the title slide.
     */
    static final int DRAWER_SCOPE = (int) (16 * DeviceManager.getDensity());

    /**
     * What codes handled by handler: the video invite flow, country-code success and the delayed
     * auto-decline. The codes only need to be distinct within the handler that reads them.
     */
    private static final int UPGRDE_VIDEO_FAIL = 24;

    private static final int VIDEO_CLOSED = 32;

    private static final int DECLINE_VIDEO = 33;

    /**
     * What codes for errorHandler: a failed request, an error response and a failed TLS
     * certificate download.
     */
    private static final int ERROR_REQUEST = 10;

    private static final int ERROR_RESPONSE = 11;

    private static final int DOWN_TLS_FAILED = 12;

    private static final int VIDEO_INVITE = 21;

    private static final int CALL_CLOSED = 23;

    private static final int FLAG_SET_COUNTRYCODE_SUCCESS = 4;

    /**
     * Pages in ViewPager order. indexOf on this list is used as a page index by toChatActivity,
     * isShownCb and onPageScrollStateChanged, so its order must match the FragmentAdapter that
     * initControl fills from it.
     */
    private final List<AbsControl> controls = new ArrayList<>();

    private SlideC slideC;

    private TalkControl talkControl;

    private RecentControl recentControl;

    private CustomsControl customsControl;

    private BjCustomsControl bjCustomsControl;

    private VerifyControl verifyControl;

    private ContactControl contactControl;

    private DiscoverControl discoverControl;

    /**
     * Local broadcast actions registered in initializeComposition and unregistered in onDestroy.
     * onBroadcastReceive dispatches on these strings, so any action added here needs a branch
     * there.
     */
    private String[] broadCastNames;

    /**
     * Media item passed in the launching intent; checkToAutoSendMessage forwards it once and then
     * sets it to null so later resumes do not resend it.
     */
    private MediaResource needAutoSendMsg;

    /**
     * Read from SelfInfoFunc only on a fresh create. updateFirstSuccess later compares it with the
     * live value to detect that the first contact sync finished.
     */
    private boolean firstLogin = false;

    private Handler errorHandler;

    private NotificationFunc.Notify notify;

    /**
     * One-shot timer for the delayed poster request; initTimerTask replaces it on each login
     * success and cancelTimer clears it in onDestroy.
     */
    private Timer timer;

    DefFabManager manager = new DefFabManager();

    /**
     * Set by the otherApp broadcast; the next nextStepOnResume moves the task to the background
     * once and resets it.
     */
    private boolean otherApp;

    private TextView unreadCountTv;

    private ImageView discoverUnreadIv;

    /**
     * Holds only the two-button other-terminal dialog, so only that dialog blocks a repeat in
     * onLoginOtherTerminal.
     */
    private Dialog otherLoginDialog;

    /**
     * Server-updating dialog; created once in msgHandler case 2, shown again when needed, and
     * dismissed when login succeeds.
     */
    private Dialog updateDialog;

    /**
     * Built with the no-argument Handler constructor, so it binds to the thread creating the
     * activity (the main thread) and its cases may touch views. DECLINE_VIDEO is sent 15 s after
     * the invite dialog appears and is removed when the user answers, so an unanswered invite is
     * declined automatically.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_SET_COUNTRYCODE_SUCCESS:
                    // Stores the code the user picked through setSelectedCountryCode once the
                    // server accepted it; if nothing was picked the success is ignored.
                    if (getSelectedCountryCode() != null) {
                        CountryCodeShare.getIns()
                                .setCurrentCode(getSelectedCountryCode().getSetCountryCode());
                    }
                    break;
                case VIDEO_INVITE:
                    showSkipVideoDialog();
                    break;
                case CALL_CLOSED:
                    closeVideoInviteDialog();
                    break;
                case VIDEO_CLOSED:
                    // The toast appears only while a VoIP call is still active, so an event
                    // arriving after hang-up stays silent.
                    if (VoipFunc.getIns().isVoipCall()) {
                        DialogUtil.showToast(MainActivity.this,
                                MainActivity.this.getString(R.string.video_be_removed));
                    }
                    break;
                case UPGRDE_VIDEO_FAIL:
                    if (VoipFunc.getIns().isVoipCall()) {
                        DialogUtil.showToast(MainActivity.this,
                                MainActivity.this.getString(R.string.video_be_refused));
                    }
                    break;
                case DECLINE_VIDEO:
                    declineVideo();
                    break;
            }
        }
    };

    private PhoneListenerReceiver phoneStateReceiver;

    private BaseReceiver sipReceiver;

    /**
     * The same four event keys are used to register and to unregister with VoipFunc, so both calls
     * must see this array.
     */
    private String[] sipBroadcast;

    private CountryCodeEntity selectedCountryCode;

    private ContactDialogHandler contactDialogHandler;

    /**
     * Keeps a single TLS failure dialog on screen; set when the dialog opens and cleared by its
     * button.
     */
    private boolean tlsDialogShow = false;

    /**
     * 1 routes the auto-sent media to TopicNewActivity; any other value, including the default 0,
     * uses ShareMessageStartActivity.
     */
    private int shareMessageType;

    private DrawerLayout drawerBody;

    private View drawerMask;

    private View moveArea;

    private View statusBar;

    /**
     * Set when dialogs are due while the app is in the background; onResume consumes it and shows
     * them then.
     */
    private boolean needToShowDialogOnResume = false;

    /**
     * Login callback given to LoginLogic. It holds the activity only to start screens from it: a
     * forced update sends the error response to LoginActivity and clears the activity stack, and
     * SVN authentication results are ignored here.
     */
    private static class LoginCallback implements OnLoginCallback {
        private Activity activity;

        public LoginCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onForceUpdate(LoginErrorResp loginErrorResp) {
            // A null response carries nothing for the login screen to show, so the main screen
            // stays.
            if (loginErrorResp == null) {
                return;
            }

            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("login_error_response", loginErrorResp);
            activity.startActivity(intent);
            // null is passed as the activity to keep, so the stack is cleared around the new login
            // screen.
            ActivityStack.getIns().popupAllExcept(null);
        }

        @Override
        public void onSvnAuthentication(BaseResponseData responseData) {

        }
    }

    /**
     * Receives login-state messages from LoginLogic, which gets this handler in initializeData. 34
     * dismisses the server-updating dialog and runs onLoginSuccess; 1000 shows the 3G-disabled
     * notice; 2 refreshes contacts and the reconnect hint; 1003 returns to login; 1 shows a login
     * error; 1002 handles a login from another terminal.
     */
    private final Handler msgHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 34:
                    if (updateDialog != null && updateDialog.isShowing()) {
                        updateDialog.dismiss();
                    }
                    onLoginSuccess();
                    break;
                case 1000:
                    loginLogic.showSigleBtnDlg(getString(R.string.login_3g_disabled), null);
                    break;
                case 2:
                    if (contactControl != null) {
                        contactControl.onStateChange();
                    }
                    // The server-updating dialog appears only when requests are not possible, the
                    // logout was not caused by another mobile login, and LoginUtil reports a
                    // server update. It is built on the current top activity and reused
                    // afterwards.
                    if (!LocService.isRequestAble() && !LoginState.instance()
                            .isLoginByOtherMobile()) {
                        if (LoginUtil.checkIfServiceUpdating()) {
                            if (null == updateDialog) {
                                updateDialog = new SimpleDialog(
                                        ActivityStack.getIns().getCurActivity(),
                                        LocContext.getString(R.string.server_updating));
                                updateDialog.show();
                            } else if (!updateDialog.isShowing()) {
                                updateDialog.show();
                            }
                        }
                    }
                    // Runs on every state change, whether or not a dialog was shown, so the recent
                    // list's hint always follows the login state.
                    updateReconnectHint(2);
                    break;
                case 1003:
                    backToLoginActivity();
                default:
                    break;
                case 1:
                    // The error description is shown with one button. For a token-auth error the
                    // button clears third-party URL login data and exits through exitOrLogout(1);
                    // for any other status it returns to the login screen.
                    if (msg.obj != null && msg.obj instanceof LoginErrorResp) {
                        final LoginErrorResp loginErrorResp = (LoginErrorResp) msg.obj;
                        DialogUtil.showSingleButtonDialog(ActivityStack.getIns().getCurActivity(),
                                loginErrorResp.getDesc(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (loginErrorResp.getStatus()
                                                == ResponseCodeHandler.ResponseCode.TOKEN_AUTH_ERROR) {
                                            ThirdUrlLoginData.clear();
                                            exitOrLogout(1);
                                        } else {
                                            backToLoginActivity();
                                        }
                                    }
                                }, true);
                    }
                    break;
                case 1002:
                    onLoginOtherTerminal(msg);
                    break;
            }
        }
    };

    private LoginLogic loginLogic;

    private LoginCallback loginCallback = new LoginCallback(this);

    private int viewPagerScrollState = ViewPager.SCROLL_STATE_IDLE;

    private final Task task = new Task();

    private final Stack<Task> tasks = new Stack<>();

    LaunchHandler launchHandler = new LaunchHandler(this);

    ViewPager viewPager;

    private NavigationView navigation;

    ViewGroup navigationArea;

    private LinearLayout llNavTitle;

    private ImageView ivNavDown;

    private TextView tvNavTitle;

    private int selectIndex = 0;

    private List<WorkUrlShowDataBean> urlDataBeans = new ArrayList<>();

    private ExImageDialog imageDialog = null;

    private CustomsReceiver customsReceiver;

    private String typeClass = String.valueOf(System.currentTimeMillis());

    private String navTitle;

    private PersonalContact userContact;

    private SharedPreferences spWorkUrl;

    /**
     * Shared click listener. The title row and the title text open the workbench URL picker. The
     * popup image closes the image dialog and opens the URL carried by the MsgShowBean stored as
     * the view's tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.braralio.dfht.customs.R.id.ll_navTitle:
                case com.braralio.dfht.customs.R.id.tv_navTitle:
                    showListDialog();
                    break;
                case com.braralio.dfht.customs.R.id.iv_icon_exMsgShow:
                    if (imageDialog != null) {
                        imageDialog.dismiss();
                    }
                    MsgShowBean data = (MsgShowBean) (view.getTag());
                    AndroidSystemUtil.startSecretUrlWithOutAnyOffice(MainActivity.this,
                            data.getIntentUrl(), true);
                    break;
            }
        }
    };

    private AppUpdateDialog appUpdateDialog = null;

    /**
     * Restarts the 15-second poster timer and shows the contact dialogs unless
     * contactDialogHandler already reports that it is showing them.
     */
    private void onLoginSuccess() {
        initTimerTask();
        if (!contactDialogHandler.isShowDialogsState()) {
            showDialogs();
        }
    }

    /**
     * Runs when the account logs in on another terminal. A visible dialog or a message without a
     * LoginErrorResp ends it early, and nothing is shown when LoginLogic gives an empty
     * description. In launch mode 1 the only button exits the app; otherwise Login continues
     * through EspaceService with hint mode 1 and Cancel sets hint mode 3.
     */
    private void onLoginOtherTerminal(Message msg) {
        if (otherLoginDialog != null && otherLoginDialog.isShowing()) {
            return;
        }
        if (!(msg.obj instanceof LoginErrorResp)) {
            return;
        }
        LoginErrorResp loginResp = (LoginErrorResp) msg.obj;
        String desc = loginLogic.getOtherLoginDesc(loginResp);
        if (!TextUtils.isEmpty(desc)) {
            if (ThirdUrlLoginData.getLaunchMode() == 1) {
                loginLogic.showSigleBtnDlg(desc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThirdUrlLoginData.clear();
                        exitOrLogout(1);
                    }
                });
            } else {
                otherLoginDialog = loginLogic.showDoubleBtnDlg(desc,
                        getString(R.string.login), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.debug("eSpaceApp",
                                        "login process::onLoginOtherTerminal(), clicked login");
                                EspaceService service = EspaceService.getService();
                                if (service != null) {
                                    service.continueLogin();
                                }
                                updateReconnectHint(1);
                                EventReporter.getIns().report(StatsEvent.CLICK_LOGIN, getClassName());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.debug("eSpaceApp",
                                        "login process::onLoginOtherTerminal(), clicked cancel");
                                updateReconnectHint(3);
                            }
                        });
            }
            // Keeps the user from dismissing the choice with back or an outside tap; only the
            // two-button dialog is stored, so the one-button path skips this.
            if (otherLoginDialog != null) {
                otherLoginDialog.setCancelable(false);
            }
        }
    }

    /**
     * Opens LoginActivity with a fixed marker extra and clears the activity stack, so the main
     * screen does not stay under the login screen.
     */
    private void backToLoginActivity() {
        String sign = "login_anyoffice_pwd_user_token_error_response";
        String data = "LOGIN_ANYOFFICE_PWD_USER_TOKEN_ERROR";
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(sign, data);
        startActivity(intent);
        ActivityStack.getIns().popupAllExcept(null);
    }

    /**
     * The credential check runs before super.onCreate so that an empty account or password
     * finishes the activity and forces exit before any view or control is built. Launch mode 1
     * skips the check and blanks the stored password instead. The receiver registration, title
     * loading and update check come after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ThirdUrlLoginData.getLaunchMode() != 1) {
            String account = CommonVariables.getIns().getUserAccount();
            String telNum = CommonVariables.getIns().getPassword();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(telNum)) {
                Logger.debug("eSpaceApp", "account or psd is null, exit espace.....");
                finish();
                ExitServices.forceExit();
                return;
            }
        } else {
            CommonVariables.getIns().setPassword("");
        }
        // On recreation from saved state firstLogin stays false, so the first-login contact flow
        // is not repeated.
        if (savedInstanceState == null) {
            firstLogin = SelfInfoFunc.getIns().isFirstLogin();
        }
        setNeedShowNetworkHint(true);
        handleBackgroundLaunch();
        if (!ContactLogic.getIns().getMyOtherInfo().enableClientsBothOnline()) {
            MultiTerminalManager.delMultiTerminal();
        }
        MultiTerminalManager.delDaoMultiRecent();
        VideoOrientationFunc.getInstance();
        // Country-code index data is loaded on the fixed thread pool so the main thread is not
        // blocked during startup.
        ThreadManager.getInstance().addToFixedThreadPool(new InitCountryCode());
        encryptCheck();

        super.onCreate(savedInstanceState);

        // These are system broadcasts received through CustomsReceiver, not local ones; clearData
        // is the method that unregisters it.
        customsReceiver = new CustomsReceiver();
        String[] receiverList = {"com.dfht.getPersonnelDistribution",
                "com.dfht.appLoad.ImageTextDialog",
                "com.dfht.login.success", "com.dfht.login.fail",
                "com.dfht.h5.urlWhiteList",
                "com.dfht.app.updateVersion",
                "com.dfht.bjCustoms.getShowData"};
        ReceiverUtil.registerReceiver(this, receiverList, customsReceiver);
        // loadWorkSpaceUrl and loadUrlWhiteList read userContact, which initExtendNav assigns, so
        // that method must have run before these calls.
        switchTitleData();
        if (ControlUtil.openUrlWhiteList()) {
            loadUrlWhiteList(); //h5白名单拦截列表接口
        }
        if (ControlUtil.openAppVersionUpdate()) { // 判断是否开启配置升级配置文件的功能
            if (AppVersionUpdateSpData.isCurVersionUpdate(this)) { // 判断当前版本是否可以升级
                loadAppUpdateVersion();
            }
        }
    }

    /**
     * When EncryptCheckHelper.execute returns true, shows a one-button dialog whose handler logs
     * out, stops push, exits, cancels log upload and wipes local data through cleanData, in that
     * order.
     */
    private void encryptCheck() {
        EncryptCheckHelper checkHelper = new EncryptCheckHelper();
        if (checkHelper.execute()) {
            DialogUtil.showSingleButtonDialog(MainActivity.this,
                    this.getString(R.string.encrypt_failed),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 1.停止multi-mobile server
                            EspaceService service = EspaceService.getService();
                            if (service != null) {
                                service.setLogOut(true);
                            }
                            // 2.取消推送
                            HWPushReceiver.isRecHwPushMsg(LocContext.getContext(), false);
                            // 3.app退出
                            exitOrLogout(0);
                            // 4.取消上传
                            LogUploadUtil.getIns().cancelUpload();
                            // 5.清理与登录过程相关的数据
                            cleanData();
                        }
                    });
        }
    }

    /**
     * setIntent makes the getIntent reads in onResume (toChatActivity, checkToDialView,
     * checkRegisterVoipAheadOfLogin) see the new extras instead of the original launch intent.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }


    /**
     * Reads the share extras and creates the objects that initializeComposition needs.
     * errorHandler must exist before the TLS check below posts to it, and loginLogic is built with
     * msgHandler and this activity as its location callback.
     */
    @Override
    public void initializeData() {
        needAutoSendMsg = (MediaResource) getIntent().getSerializableExtra("mediaResource");
        shareMessageType = getIntent().getIntExtra("share_message_type", 0);
        broadCastNames = new String[]{"com.huawei.espace.module.update_contact_view",
                "com.huawei.espace.module.login_out_success",
                "com.huawei.espace.service.set_headphoto",
                "com.huawei.espace.service.getcountry",
                "com.huawei.espace.service.setcountry",
                "com.huawei.espace.service.connecttoserver",
                "com.huawie.espace.service.configChangeNotify",
                "com.huawei.espace.module.update_enterprise_status",
                "com.huawei.espace.service.getposter", "com.huawei.espace.module.back_to_login_view",
                "com.huawei.espace.service.otherApp",
                "com.huawei.espace.SvnAuthenticationError",
                "com.huawei.espace.tlscert.falied",
                "com.huawei.espace.module.multi_teminal_kickoutpc"};
        registerErrorHandler();
        setPhoneStateListener();
        Logger.debug("eSpaceApp", "initializeData = ");
        contactDialogHandler = new ContactDialogHandler(this, firstLogin);
        loginLogic = new LoginLogic(this, msgHandler, loginCallback, this);
        // Replays the action and data that DataInitLogic cached before this screen existed, then
        // clears the cache so the same action is not handled twice.
        checkReceiveAction(loginLogic);
        // A failed certificate download posts DOWN_TLS_FAILED; the handler sets the flag to true,
        // so a later recreation does not show the dialog again.
        if (SelfDataHandler.getIns().getSelfData().isDownTlsSuc() == false) {
            Message message = new Message();
            message.what = DOWN_TLS_FAILED;
            errorHandler.sendMessage(message);
        }
        DataInitLogic.getIns().init(null, false, false);
        // Counts a login click only when the launching intent marks a login result.
        if (getIntent().getBooleanExtra("login_result", false)) {
            EventReporter.getIns().report(StatsEvent.CLICK_LOGIN, getClassName());
        }
    }

    /**
     * Reads the cached action and data before clearCacheData discards them, then passes them to
     * LoginLogic.
     */
    private void checkReceiveAction(LoginLogic loginLogic) {
        BaseData baseData = DataInitLogic.getIns().getBaseData();
        String action = DataInitLogic.getIns().getAction();
        DataInitLogic.getIns().clearCacheData();
        Logger.debug("eSpaceApp", "action = " + action);
        loginLogic.onBroadcastReceive(action, baseData);
    }

    /**
     * Inflates the drawer from its ViewStub. The layout is GONE while closed and made visible by
     * onSelf or by an edge touch in dispatchTouchEvent. Mask alpha is slideOffset / 1.5, so a
     * fully open drawer (1.0) gives about 0.67. Opening it notifies SelfFragment.
     */
    private void inflateSelfDrawer() {
        ViewStub stub = findViewById(com.braralio.dfht.customs.R.id.drawer_vs);
        stub.inflate();
        drawerBody = findViewById(com.braralio.dfht.customs.R.id.main_self_area);
        drawerBody.setDrawerShadow(com.braralio.dfht.customs.R.drawable.slide_bg, Gravity.LEFT);
        drawerBody.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                drawerMask.setAlpha(slideOffset / 1.5f);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerBody.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                ((SelfFragment) getFragmentManager()
                        .findFragmentById(com.braralio.dfht.customs.R.id.self_fragment)).onFragmentShow();
            }
        });
        drawerMask = drawerBody.findViewById(com.braralio.dfht.customs.R.id.drawer_mask);
    }

    /**
     * Existing control fragments, such as ones adopted in onAttachFragment after a restore, are
     * reused and only rewired; missing ones are created. Exactly five pages are added: recent,
     * talk, one of three workbench variants, contact and discover. The workbench is always index
     * 2, which onPageSelected and the Bj start page rely on.
     */
    private FragmentAdapter initControl() {
        if (recentControl == null) {
            recentControl = new RecentControl();
        }
        recentControl.setControlCb(this);
        recentControl.setOnRecentListener(this);
        if (talkControl == null) {
            talkControl = new TalkControl();
        }
        talkControl.setControlCb(this);
        if (customsControl == null) {
            customsControl = new CustomsControl();
        }
        customsControl.setControlCb(this);
        if (bjCustomsControl == null) {
            bjCustomsControl = new BjCustomsControl();
        }
        bjCustomsControl.setControlCb(this);
        if (verifyControl == null) {
            verifyControl = new VerifyControl();
        }
        verifyControl.setControlCb(this);
        if (contactControl == null) {
            contactControl = new ContactControl();
        }
        contactControl.setControlCb(this);
        contactControl.setFirstLogin(firstLogin);
        contactControl.setDialogHandler(contactDialogHandler);
        if (discoverControl == null) {
            discoverControl = new DiscoverControl();
        }
        discoverControl.setControlCb(this);
        discoverControl.setOnDiscoverListener(this);
        // Clearing first keeps repeated calls from appending duplicate pages.
        controls.clear();
        controls.add(recentControl);
        controls.add(talkControl);
        // Bj takes priority over app-store verify, and the plain customs control is used only when
        // neither flag is set.
        if (ControlUtil.isBjCustoms()) {
            controls.add(bjCustomsControl);
        } else if (ControlUtil.isAppStoreVerify()) {
            controls.add(verifyControl);
        } else {
            controls.add(customsControl);
        }
        controls.add(contactControl);
        controls.add(discoverControl);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getFragmentManager());
        for (AbsControl control : controls) {
            fragmentAdapter.add(control);
        }
        return fragmentAdapter;
    }

    /**
     * Views are bound before initNavigation because it attaches to navigationArea, and the adapter
     * is set before OtherViewHandler is built around the pager. LoginLogic registration, the login
     * check and broadcast registration come after the UI exists, because their callbacks update
     * it.
     */
    @Override
    public void initializeComposition() {
        Logger.info("Hw_Fluent", "begin#" + hashCode());
        setContentView(com.braralio.dfht.customs.R.layout.main);

        moveArea = findViewById(com.braralio.dfht.customs.R.id.move_area);
        statusBar = findViewById(com.braralio.dfht.customs.R.id.main_status_bar);
        // Sizes the status-bar spacer to the real status bar height so the content starts below
        // it.
        statusBar.getLayoutParams().height = getStatusBarHeight();
        inflateSelfDrawer();
        navigationArea = findViewById(com.braralio.dfht.customs.R.id.navigation_area);
        unreadCountTv = findViewById(com.braralio.dfht.customs.R.id.home_im_unread_count);
        discoverUnreadIv = findViewById(com.braralio.dfht.customs.R.id.main_discover_notify);
        initNavigation();
        manager.findView(this);

        viewPager = initViewPager();
        viewPager.setAdapter(initControl());
        otherViewHandler = new OtherViewHandler(this, viewPager);
        otherViewHandler.setOnTbListener(this);
        initMenu();

        loginLogic.register();
        loginLogic.loginCheck();
        registerBroadcast(broadCastNames);
        // Multi-terminal recent items are built only when requests are already possible; otherwise
        // handleConnectToServer builds them after connecting.
        if (LocService.isRequestAble()) {
            handleFirstLogin4MultiTerminal();
        }
        // check alway finish activity
        checkAlwaysFinishActivity();
        registerVoipSipReceiver();
        registerNotify();
        NotificationUtil.notificationChannelPermission(this);
        Logger.info("Hw_Fluent", "end#" + hashCode());

        // The Bj variant opens on the workbench page.
        if (ControlUtil.isBjCustoms()) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Scrolling moves the tab indicator, selecting a page updates the tab, the FAB manager and the
     * title, and reaching idle notifies the current control. An offscreen limit of 1 keeps only
     * the neighbouring pages alive.
     */
    private ViewPager initViewPager() {
        viewPager = findViewById(com.braralio.dfht.customs.R.id.slidingGroupView);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                otherViewHandler.indicateTab(position, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                otherViewHandler.setSelectedTab(position);
                manager.switchTo(position);

                //控制标题栏显示与隐藏
                if (position == 2) {//工作台
                    // On the workbench page the dropdown arrow is enabled only for more than one
                    // URL: 3 entries enable it, while 1 or 0 show a plain title.
                    if (urlDataBeans.size() > 1) {
                        updateNavTitle(true);
                    } else {
                        updateNavTitle(false);
                    }
                    tvNavTitle.setText(navTitle);
                } else {
                    String title = getResources().getString(com.braralio.dfht.customs.R.string.espace);
                    updateNavTitle(false);
                    tvNavTitle.setText(title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewPagerScrollState = state;
                // Controls are notified only once scrolling has settled, so they do not refresh
                // halfway through a swipe.
                if (!isSwitchIdle()) {
                    return;
                }
                final int index = viewPager.getCurrentItem();
                controls.get(index).onNotifyBySwitch();
            }
        });
        viewPager.setOffscreenPageLimit(1);
        return viewPager;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug("Hw_Fluent", "low memory!");
    }

    /**
     * When fragments are recreated by the system they attach before initControl runs. Adopting
     * them here keeps the fields pointing at the attached instances, which initControl then reuses
     * instead of creating duplicates.
     */
    @Override
    public void onAttachFragment(final Fragment fragment) {
        if (fragment instanceof RecentControl) {
            onAttachRecent((RecentControl) fragment);
        } else if (fragment instanceof TalkControl) {
            onAttachTalk((TalkControl) fragment);
        } else if (fragment instanceof CustomsControl) {
            onAttachCustoms((CustomsControl) fragment);
        } else if (fragment instanceof BjCustomsControl) {
            onAttachBjCustoms((BjCustomsControl) fragment);
        } else if (fragment instanceof VerifyControl) {
            onAttachVerifyCustoms((VerifyControl) fragment);
        } else if (fragment instanceof ContactControl) {
            onAttachContact((ContactControl) fragment);
        } else if (fragment instanceof DiscoverControl) {
            onAttachDiscover((DiscoverControl) fragment);
        } else {
            Logger.debug("Hw_Fluent", "not support");
        }
    }

    /**
     * Each onAttach method keeps the first instance it sees and ignores later ones, so an
     * already-set control is never replaced.
     */
    void onAttachTalk(final TalkControl fragment) {
        if (null != talkControl) {
            return;
        }
        talkControl = fragment;
        talkControl.setControlCb(this);
    }

    void onAttachRecent(final RecentControl fragment) {
        if (null != recentControl) {
            return;
        }
        recentControl = fragment;
        recentControl.setControlCb(this);
        recentControl.setOnRecentListener(this);
    }

    void onAttachCustoms(final CustomsControl fragment) {
        if (null != customsControl) {
            return;
        }
        customsControl = fragment;
        customsControl.setControlCb(this);
    }

    void onAttachBjCustoms(final BjCustomsControl fragment) {
        if (null != bjCustomsControl) {
            return;
        }
        bjCustomsControl = fragment;
        bjCustomsControl.setControlCb(this);
    }

    void onAttachVerifyCustoms(final VerifyControl fragment) {
        if (null != verifyControl) {
            return;
        }
        verifyControl = fragment;
        verifyControl.setControlCb(this);
    }

    void onAttachContact(final ContactControl fragment) {
        if (null != contactControl) {
            return;
        }
        contactControl = fragment;
        contactControl.setControlCb(this);
        contactControl.setDialogHandler(contactDialogHandler);
    }

    void onAttachDiscover(final DiscoverControl fragment) {
        if (null != discoverControl) {
            return;
        }
        discoverControl = fragment;
        discoverControl.setControlCb(this);
        discoverControl.setOnDiscoverListener(this);
    }

    /**
     * initExtendNav looks up the title views inside navigationArea, so it runs only after the
     * navigation view has been inflated into it.
     */
    private void initNavigation() {
        navigation = new NavigationView(this, navigationArea);
        navigation.setNavigationListener(this);
        navigation.inflate();
        navigation.addTo(navigationArea);
        initExtendNav();
    }

    @Override
    public void updateReconnectHint(int reconnectHintMode) {
        if (recentControl != null) {
            recentControl.updateReconnectHint(reconnectHintMode);
        }
    }

    /**
     * A disabled account goes straight back to login and skips VoIP pre-registration. Otherwise
     * onResume handles pending dial data, closes other activities below API 29, runs intent-driven
     * navigation, replays a queued Task after 50 ms, shows deferred dialogs and, outside app-store
     * verify mode, asks once to ignore battery optimizations.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // check if login exception occurs
        if (ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT
                .equals(LoginState.instance().getLoginCode())) {
            Logger.debug("eSpaceService", "Voip Push : account is disable, not"
                    + " checkRegisterVoipAheadOfLogin");
            ExitServices.handleBackToLogin(LoginState.instance().getLoginCode().value(),
                    LoginState.instance().getDescription(), false);
        } else {
            checkRegisterVoipAheadOfLogin();
        }
        checkToDialView();
        if (Build.VERSION.SDK_INT < 29) {
            popupExceptThis();
        }
        nextStepOnResume();
        // tasks holds at most one Task, pushed by the toMainConversation notification. Popping it
        // here selects page 0 shortly after the screen returns.
        if (!tasks.isEmpty()) {
            handler.postDelayed(tasks.pop(), 50);
        }
        if (needToShowDialogOnResume) {
            needToShowDialogOnResume = false;
            contactDialogHandler.initCurrentStatus();
        }
        if (!ControlUtil.isAppStoreVerify()) {
            RequestIgnoreBatteryOptimizations();
        }

    }

    /*
     *   请求系统忽略本应用的电池优化，只申请一次
     * */
    private void RequestIgnoreBatteryOptimizations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 只有是安卓6以后的版本才需要申请
            if (AccountShare.getIns().getBatteryOptimizations()) {
                return; // 如果已经申请过了就不在申请了。
            }
            PowerManager powerManager = (PowerManager) getSystemService(
                    Context.POWER_SERVICE);
            // The request is made only when the app is not already exempt. The direct request is
            // tried first and the settings list is the fallback. The flag is stored as true once
            // either screen opens, and false if neither exists, so the next resume tries again.
            if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                Intent intent = new Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    startActivity(intent);
                    // 申请结果无论用户是否选择都设置为已申请
                    AccountShare.getIns().setBatteryOptimizations(true);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent intent2 = new Intent(
                                Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        intent2.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent2);
                        AccountShare.getIns().setBatteryOptimizations(true);
                    } catch (ActivityNotFoundException e1) {
                        Logger.error("eSpaceApp", e1.toString());
                        AccountShare.getIns().setBatteryOptimizations(false);
                    }
                }
            }
        }
    }

    /**
     * Back closes the drawer first, then the FAB list, and only then falls to the base behaviour.
     */
    @Override
    protected void onBack() {
        if (onCloseLeftDrawer()) {
            return;
        }
        if (onCloseFloating()) {
            return;
        }
        super.onBack();
    }

    /**
     * Opening a chat ends this pass, so the otherApp move and the auto-send wait for a later
     * resume.
     */
    private void nextStepOnResume() {
        if (toChatActivity()) {
            return;
        }

        if (otherApp) {
            moveTaskToBack(true);
            otherApp = false;
        }
        checkToAutoSendMessage();
    }

    /**
     * Reads the intent's action. The recent-control action selects the recent page and swaps in an
     * empty intent so it is not replayed. The chat action opens a single chat when a number is
     * present, otherwise a group chat, and removes the used extra so a later resume does not
     * reopen it. Returns true only when a chat was opened.
     */
    private boolean toChatActivity() {
        String eSpaceNumber = getIntent().getStringExtra("eSpaceNumber");
        String groupId = getIntent().getStringExtra("group_id");
        String action = getIntent().getAction();
        if (TextUtils.isEmpty(action)) {
            Logger.debug("eSpaceApp", "action is empty.");
            return false;
        }
        if ("com.huawei.espace.module.main.recentcontrol".equals(action)) {
            viewPager.setCurrentItem(controls.indexOf(recentControl));
            setIntent(new Intent());
        } else if ("com.huawei.espace.module.chat.chatfragment".equals(action)) {
            if (!TextUtils.isEmpty(eSpaceNumber)) {
                viewPager.setCurrentItem(controls.indexOf(recentControl));
                ChatJumpUtil.goToChat(this, eSpaceNumber,
                        getIntent().getStringExtra("contact_name"));
                getIntent().removeExtra("eSpaceNumber");
                return true;
            }
            if (!TextUtils.isEmpty(groupId)) {
                viewPager.setCurrentItem(controls.indexOf(recentControl));
                ChatJumpUtil.gotoGroupChat(this, groupId,
                        getIntent().getStringExtra("group_name"));
                getIntent().removeExtra("group_id");
                return true;
            }
        }
        Logger.info("eSpaceApp", "uid | groupId[Activity]:" + eSpaceNumber + " | " + groupId);
        return false;
    }

    /**
     * Routes the shared media by shareMessageType and clears it after starting the screen, so it
     * is sent once.
     */
    private void checkToAutoSendMessage() {
        if (null == needAutoSendMsg) {
            return;
        }
        Intent intent = null;
        if (shareMessageType == 1) {
            intent = new Intent(this, TopicNewActivity.class);
        } else {
            intent = new Intent(this, ShareMessageStartActivity.class);
        }
        intent.putExtra("mediaResource", needAutoSendMsg);
        startActivity(intent);
        needAutoSendMsg = null;
        Logger.debug("eSpaceApp", "share message type = " + shareMessageType);
    }

    /**
     * The intent extra takes precedence over the number kept in TempShare, and either source is
     * consumed when used. With no number and a live connection, pending third-party call data is
     * handled instead.
     */
    private void checkToDialView() {
        String phoneNumber = getIntent().getStringExtra("phone_number_called");
        if (!TextUtils.isEmpty(phoneNumber)) {
            getIntent().removeExtra("phone_number_called");
        } else {
            phoneNumber = TempShare.getIns().getNumberToCall();
            if (!TextUtils.isEmpty(phoneNumber)) {
                TempShare.getIns().clear();
            }
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            gotoDialView(phoneNumber);
        } else if (SelfDataHandler.getIns().getSelfData().isConnect()) {
            handleThirdCallData();
        }
    }

    /**
     * TempShare.clear runs after the data is read; it drops the data together with any stored
     * number before launchHandler is handed the data and the third-party key.
     */
    private void handleThirdCallData() {
        MyOtherInfo otherInfo = ContactLogic.getIns().getMyOtherInfo();
        String data = TempShare.getIns().getThirdCallData();
        String compName = otherInfo.getThirdPartyKey();
        TempShare.getIns().clear();
        launchHandler.onLaunchBy(data, compName);
    }

    /**
     * Spaces are stripped before dialing, so "12 34 56" becomes "123456".
     */
    private void gotoDialView(String phoneNumber) {
        DialLogic.gotoDial(this, phoneNumber.replace(" ", ""),
                (People) getIntent().getSerializableExtra("SELECT_PEOPLE"));
    }

    /**
     * Resets otherApp and unregisters CustomsReceiver, the receiver registered in onCreate.
     */
    public void clearData() {
        otherApp = false;
        ReceiverUtil.unregisterReceiver(this, customsReceiver);
    }

    /**
     * Checks VoIP pre-registration whenever the service connects. Dialogs and the app-level
     * onLogin run only when requests are already possible.
     */
    public void onEspaceServiceConnected() {
        checkRegisterVoipAheadOfLogin();
        if (LocService.isRequestAble()) {
            if (!contactDialogHandler.isShowDialogsState()) {
                showDialogs();
            }
            EspaceApp espaceApp = (EspaceApp) getApplication();
            espaceApp.onLogin();
        }
    }

    /**
     * In the background the dialogs are deferred through needToShowDialogOnResume; in the
     * foreground they start at once.
     */
    private void showDialogs() {
        if (!isAppForeground(this)) {
            needToShowDialogOnResume = true;
        } else {
            contactDialogHandler.initCurrentStatus();
        }
    }

    private void stopDialogs() {
        contactDialogHandler.stopDialog();
    }

    private MenuBean createMenuItem(int text, int draw, MenuBean.MenuListener listener) {
        MenuBean menu = new MenuBean();
        menu.setDraw(draw);
        menu.setText(text);
        menu.setOnClickListener(listener);
        return menu;
    }

    /**
     * The options menu has a single Exit item and is rebuilt on every menu-key press.
     */
    private List<MenuBean> getMenuBeans() {
        List<MenuBean> list = new ArrayList<>();
        list.add(createQuitItem());
        return list;
    }

    private MenuBean createQuitItem() {
        return createMenuItem(R.string.exit, com.braralio.dfht.customs.R.drawable.menu_exit,
                new MenuBean.MenuListener() {
            @Override
            public void onClick(MenuBean bean) {
                exitOrLogout(1);
                EventReporter.getIns().report(StatsEvent.CLICK_EXIT, getClassName());
            }
        });
    }

    private MenuPopupWindow optionPop;

    private void initMenu() {
        optionPop = new MenuPopupWindow(this, getMenuBeans(),
                navigationArea);
    }

    /**
     * Dispatches on the actions listed in broadCastNames. login_out_success sets isNormalExit,
     * which makes onDestroy skip its abnormal-exit cleanup. The connect and back-to-login actions
     * share handleConnectToServer. A TLS failure reuses the errorHandler path used at startup.
     */
    public void onBroadcastReceive(LocalBroadcast.ReceiveData msg) {
        String action = msg.action;
        Logger.debug("eSpaceApp", "action : " + msg.action);
        if ("com.huawei.espace.module.login_out_success".equals(msg.action)) {
            isNormalExit = true;
        } else if ("com.huawei.espace.module.update_contact_view".equals(msg.action)) {
            onLoadContact(msg);
        } else if ("com.huawei.espace.service.set_headphoto".equals(msg.action)) {
            handleSetPhoto(msg);
        } else if ("com.huawei.espace.service.getcountry".equals(action)) {
            handleGetCountry(msg);
        } else if ("com.huawei.espace.service.setcountry".equals(action)) {
            handleSetCountry(msg);
        } else if ("com.huawie.espace.service.configChangeNotify".equals(action)) {
            handleConfigChangeNotify();
        } else if ("com.huawei.espace.module.update_enterprise_status".equals(action)) {
            ThirdPartyInvokeReceiver.ThirdPartyInvokeUtil.getIns().sendQueryStatusResponse();
        } else if ("com.huawei.espace.service.getposter".equals(action)) {
            Logger.debug("eSpaceApp", "get poster response.");
        } else if ("com.huawei.espace.service.otherApp".equals(action)) {
            otherApp = true;
        } else if ("com.huawei.espace.SvnAuthenticationError".equals(action)) {
            // The SVN error data is wrapped in a Bundle for LoginActivity, and the stack is
            // cleared around it.
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("svnAccountError", msg.data);
            intent.putExtra("svnAccountBundle", bundle);
            startActivity(intent);
            ActivityStack.getIns().popupAllExcept(null);
        } else if ("com.huawei.espace.service.connecttoserver".equals(action)
                || "com.huawei.espace.module.back_to_login_view".equals(action)) {
            handleConnectToServer();
        } else if ("com.huawei.espace.tlscert.falied".equals(action)) {
            Message message = new Message();
            message.what = DOWN_TLS_FAILED;
            errorHandler.sendMessage(message);
        } else if ("com.huawei.espace.module.multi_teminal_kickoutpc".equals(action)) {
            // 多终端消息转发开关状态
            boolean result = msg.check();
            // The multi-terminal result is applied on the main thread because MyRunnable can show
            // a toast.
            runOnUiThread(new MyRunnable(result));
        }
    }

    /**
     * Clears the history-message record, rebuilds multi-terminal items and refreshes discover.
     * When connected it handles pending third-party call data; when not connected it stops the
     * contact dialogs.
     */
    private void handleConnectToServer() {
        ImFunc.getIns().clearHistoryMsgRecord();
        handleFirstLogin4MultiTerminal();
        if (discoverControl != null) {
            discoverControl.handleConnectToServer();
        }
        if (SelfDataHandler.getIns().getSelfData().isConnect()) {
            handleThirdCallData();
        } else {
            stopDialogs();
        }
    }

    /**
     * Multi-terminal items are deleted when both clients may not be online together, and built
     * only when both may be and MultiTerminalManager says they are needed.
     */
    private void handleFirstLogin4MultiTerminal() {
        // 判断多终端手机版和电脑版是否都开启
        if (!ContactLogic.getIns().getMyOtherInfo().enableClientsBothOnline()) {
            MultiTerminalManager.delMultiTerminal();
        }
        // 判断多终端手机版和电脑版是否都开启
        if (ContactLogic.getIns().getMyOtherInfo().enableClientsBothOnline()) {
            if (MultiTerminalManager.needShowMultiTerminal()) {
                // 多终端开关都是开的情况下，判断是否需要显示多终端，
                // 如果要显示就构造多终端全状态的最近会话
                MultiTerminalManager.buildMultiTerminalRecentItem();
            }
        }
    }

    /**
     * A failed request, an unexpected payload type or a non-success status each pass null to the
     * dialog handler. On success the country code is stored before the response is passed on.
     */
    private void handleGetCountry(LocalBroadcast.ReceiveData msg) {
        if (1 != msg.result) {
            handleCountryCodeResponse(null);
            return;
        }
        if (!(msg.data instanceof GetCountryResp)) {
            handleCountryCodeResponse(null);
            return;
        }
        if (!ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.equals(msg.data.getStatus())) {
            handleCountryCodeResponse(null);
            return;
        }
        GetCountryResp resp = (GetCountryResp) msg.data;
        CountryCodeShare.getIns().setCurrentCode(resp.getCountryCode());
        handleCountryCodeResponse(resp);
    }

    /**
     * Runs the handler on the main thread whatever thread delivered the broadcast.
     */
    private void handleCountryCodeResponse(final GetCountryResp resp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contactDialogHandler.handleCountryCodeResponse(resp);
            }
        });
    }

    /**
     * On success the FLAG message stores the user's selected code. A non-success response goes to
     * errorHandler with the response as obj, and a failed request sends its result code in arg1.
     */
    private void handleSetCountry(LocalBroadcast.ReceiveData msg) {
        if (1 == msg.result) {
            if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.equals(msg.data.getStatus())) {
                handler.sendEmptyMessage(FLAG_SET_COUNTRYCODE_SUCCESS);
            } else {
                Message message = new Message();
                message.what = ERROR_RESPONSE;
                message.obj = msg.data;
                errorHandler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = ERROR_REQUEST;
            message.arg1 = msg.result;
            errorHandler.sendMessage(message);
        }
    }

    /**
     * On success the new head id is written to the user's own contact; a payload of another type
     * is ignored.
     */
    private void handleSetPhoto(LocalBroadcast.ReceiveData msg) {
        Logger.debug("eSpaceApp", "" + msg.result);
        if (msg.result == 1) {
            if (!(msg.data instanceof UploadHeadPhotoResp)) {
                return;
            }
            String headId = ((UploadHeadPhotoResp) msg.data).getHeadId();
            Logger.debug("eSpaceApp", "headId = " + headId);
            ContactLogic.getIns().getMyContact().setHead(headId);
        }
    }

    /**
     * Only a disconnect is handled: the contact page is told that loading failed and that the
     * state changed.
     */
    private void handleReconnect(boolean isConnect) {
        if (!isConnect) {
            Logger.debug("eSpaceApp", "disconnect!");
            if (contactControl != null) {
                contactControl.onLoadContactFail();
                contactControl.onStateChange();
            }
        }
    }

    /**
     * Cancelling the previous timer keeps repeated login successes from queuing several requests.
     * The task runs 15000 ms later on the timer thread and is skipped if the activity is finishing
     * by then.
     */
    private void initTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("Get Poster Logic");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    GetPosterLogic getPosterLogic = new GetPosterLogic();
                    getPosterLogic.sendGetPosterRequest(MainActivity.this, getService());
                }
            }
        };
        timer.schedule(timerTask, 15000);
    }

    /**
     * After cancelling the timer the poster request is sent immediately, but only when the
     * activity is not finishing, that is, when the system destroys it.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (!isFinishing()) {
            GetPosterLogic getPosterLogic = new GetPosterLogic();
            getPosterLogic.sendGetPosterRequest(this, getService());
        }
        Logger.debug("eSpaceApp", "end");
    }

    /**
     * Listeners and registrations are released before super.onDestroy. Without a normal logout,
     * notifications are cancelled, the unread count is saved, a logout is sent to the server and
     * the IM service is stopped.
     */
    @Override
    protected void onDestroy() {
        Logger.debug("eSpaceApp", "main activity destroy! isFinishing() = " + isFinishing());
        if (loginLogic != null) {
            loginLogic.cancel();
        }
        controls.clear();
        recentControl = null;
        customsControl = null;
        bjCustomsControl = null;
        verifyControl = null;
        contactControl = null;
        discoverControl = null;
        unRegisterSip();
        unRegisterNotify();
        unRegisterBroadcast(broadCastNames);
        if (loginLogic != null) {
            loginLogic.clear();
        }
        cancelPhoneStateListener();
        cancelTimer();
        EspaceService service = EspaceService.getService();
        if (service != null) {
            Logger.info("fcm", "destory and close foregoundService");
            service.closeForegoundService(true, true);
        }
        if (!isNormalExit) {
            Logger.warn("eSpaceApp", "not normal exit, please attention.");
            NotificationUtil.cancelAll();
            AccountShare.getIns().setUnreadCount(
                    RecentConversationFunc.getIns().getAllUnreadCount());
            ServiceProxy serviceProxy = Services.getService();
            if (serviceProxy != null) {
                serviceProxy.sendLogoutToServer(false);
            }
            SelfServiceInvoker.stopImService();
        }
        super.onDestroy();
    }

    /**
     * Results are forwarded only to the contact page, and only while it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (contactControl != null) {
            contactControl.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true when the FAB mask was open and has been toggled closed, so the caller treats
     * back as handled.
     */
    private boolean onCloseFloating() {
        if (manager.isMaskShown()) {
            manager.showOrHideFabList();
            return true;
        }
        return false;
    }

    private boolean onCloseLeftDrawer() {
        if (drawerBody != null && drawerBody.isDrawerOpen(Gravity.LEFT)) {
            drawerBody.closeDrawer(Gravity.LEFT);
            return true;
        }
        return false;
    }

    /**
     * Back never finishes this activity: after closing the drawer or the FAB list it moves the
     * task to the background. The menu key shows the popup and still passes the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onCloseLeftDrawer()) {
                return true;
            }
            if (onCloseFloating()) {
                return true;
            }
            moveTaskToBack(true);
            return true;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                optionPop.setMenuBeans(getMenuBeans());
                optionPop.showMenuWindow();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Negative ids are ignored, so callers can pass a sentinel for no message.
     */
    protected void showToast(int msg) {
        if (msg < 0) {
            return;
        }
        DialogUtil.showToast(this, getString(msg));
    }

    /**
     * Created in initializeData on the main thread. DOWN_TLS_FAILED sets the TLS flag to true and
     * shows the failure dialog only when none is already up.
     */
    private void registerErrorHandler() {
        errorHandler = new Handler() {

            public void handleMessage(Message msg) {
                int type = msg.what;
                if (ERROR_REQUEST == type) {
                    int code = msg.arg1;
                    RequestErrorCodeHandler.getIns().handleReqErrorCode(code);
                    Logger.debug("eSpaceApp", "request error occur,error code is " + code);
                } else if (ERROR_RESPONSE == type) {
                    BaseResponseData data = (BaseResponseData) msg.obj;
                    ResponseCodeHandler.ResponseCode errorCode = data.getStatus();
                    String desc = data.getDesc();
                    ResponseErrorCodeHandler.getIns().handleError(errorCode, desc);
                } else if (DOWN_TLS_FAILED == type) {
                    SelfDataHandler.getIns().getSelfData().setDownTlsSuc(true);
                    if (tlsDialogShow == false) {
                        loginLogic.showSigleBtnDlg(getString(R.string.tls_update_fail),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tlsDialogShow = false;
                                    }
                                });
                        tlsDialogShow = true;
                    }
                }

            }
        };
    }

    /**
     * Playback stops when the screen is left, unless VoiceMessageLogic marked an intended screen
     * change; that flag is consumed here so it applies once.
     */
    @Override
    protected void onPause() {
        if (!VoiceMessageLogic.isActivitySkip()) {
            VoiceMessageFunc.getIns().stopMessage(VoiceMessageFunc.getIns().getCurPlayMessage());
        } else {
            VoiceMessageLogic.setActivitySkip(false);
        }
        super.onPause();
    }

    /**
     * Reads the live connection flag and passes it to both the contact handling and
     * OtherViewHandler.
     */
    @Override
    public void onReconnect() {
        boolean isConnected = SelfDataHandler.getIns().getSelfData().isConnect();
        Logger.debug("eSpaceApp", "isConnect: " + isConnected);
        handleReconnect(isConnected);
        otherViewHandler.onReconnect(isConnected);
    }

    private void popupExceptThis() {
        ActivityStack.getIns().popupAllExcept(this);
    }

    /**
     * When the IM ability is off, pending IM and group notices are removed; passing null to both
     * calls is the form used for that removal.
     */
    private void handleConfigChangeNotify() {
        if (!ContactLogic.getIns().getAbility().isIMAbility()) {
            ImFunc.getIns().removeNotifyMsg(null);
            ImFunc.getIns().removeGroupMessageNotice(null);
        }
    }

    /**
     * The receiver gets phone-state changes only from senders that hold the named permission.
     */
    private void setPhoneStateListener() {
        phoneStateReceiver = new PhoneListenerReceiver();
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(phoneStateReceiver, filter, "com.huawei.permission", null);
    }

    private void cancelPhoneStateListener() {
        if (null != phoneStateReceiver) {
            unregisterReceiver(phoneStateReceiver);
        }
    }

    private CountryCodeEntity getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public void setSelectedCountryCode(
            CountryCodeEntity selectedCountryCode) {
        this.selectedCountryCode = selectedCountryCode;
    }

    /**
     * The dialog closes before VoIP declines, and video is marked off.
     */
    private void declineVideo() {
        closeVideoInviteDialog();
        VoipFunc.getIns().declineVideoInvite();
        VoipFunc.getIns().setVideo(false);
    }

    /**
     * When the app is not on top, a startup broadcast is sent so the invite dialog has a screen to
     * appear on.
     */
    private void startApplication() {
        if (DeviceUtil.isTopApp()) {
            return;
        }
        Intent intent = new Intent("com.huawei.eSpaceMobile.startup");
        Dispatcher.sendCommonBroadcast(intent);
    }

    private ConfirmDialog videoInviteDialog;

    /**
     * The dialog is built on the current top activity and cannot be cancelled; nothing happens
     * without one. Refuse removes the pending auto-decline and declines. Agree requests the camera
     * permission. DECLINE_VIDEO fires after 15000 ms if neither is pressed.
     */
    private void showSkipVideoDialog() {
        Activity activity = ActivityStack.getIns().getCurActivity();
        if (activity == null) {
            return;
        }

        videoInviteDialog = new ConfirmDialog(activity, R.string.video_invite);
        videoInviteDialog.setLeftText(R.string.call_refuse);
        videoInviteDialog.setRightText(R.string.agree);
        videoInviteDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(DECLINE_VIDEO);
                declineVideo();
            }
        }, false);
        videoInviteDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        }, false);
        videoInviteDialog.setCancelable(false);
        videoInviteDialog.show();
        handler.sendEmptyMessageDelayed(DECLINE_VIDEO, 15000L);
    }

    /**
     * Opens VideoActivity and pops the media and callback-number screens from the stack.
     */
    private void skipVideoActivity() {
        startActivity(new Intent(LocContext.getContext(), VideoActivity.class));
        ActivityStack.getIns().popup(MediaActivity.class);
        ActivityStack.getIns().popup(CallbackNumbersSettingActivity.class);
    }

    /**
     * A failure while dismissing is logged; the field is cleared only when dismiss succeeds.
     */
    private void closeVideoInviteDialog() {
        if (videoInviteDialog != null) {
            try {
                videoInviteDialog.dismiss();
                videoInviteDialog = null;
            } catch (Exception e) {
                Logger.error("eSpaceApp", e.toString());
            }
        }
    }

    /**
     * Maps four SIP event keys to handler messages. The invite key first brings the app forward,
     * then shows the dialog 1000 ms later.
     */
    private void registerVoipSipReceiver() {
        sipReceiver = new BaseReceiver() {

            @Override
            public void onReceive(String event, BaseData baseData) {
                if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4112".equals(event)) {
                    startApplication();
                    handler.sendEmptyMessageDelayed(VIDEO_INVITE, 1000L);
                } else if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4105".equals(event)) {
                    handler.sendEmptyMessage(CALL_CLOSED);
                } else if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4117".equals(event)) {
                    handler.sendEmptyMessage(UPGRDE_VIDEO_FAIL);
                } else if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4113del".equals(event)) {
                    handler.sendEmptyMessage(VIDEO_CLOSED);
                }
            }
        };
        sipBroadcast = new String[]{"{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4112",
                "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4105",
                "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4117",
                "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4113del"};
        VoipFunc.getIns().registerBroadcast(sipReceiver, sipBroadcast);
    }

    private void unRegisterSip() {
        VoipFunc.getIns().unRegisterBroadcast(sipReceiver, sipBroadcast);
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        Logger.debug("Hw_Fluent", "level#" + level);
    }

    /**
     * Always returns true; a non-null saved state is only logged.
     */
    @Override
    protected boolean handleLowMemory(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Logger.debug("eSpaceApp", "main activity not handle lowMemory!");
        }
        return true;
    }

    /**
     * The toMainConversation request queues one Task, replacing any earlier one, and closes the
     * other activities; onResume then selects page 0.
     */
    private void registerNotify() {
        notify = new NotificationFunc.Notify() {
            public void notifyViewUpdate(String viewName) {
                if ("toMainConversation".equals(viewName)) {
                    tasks.clear();
                    tasks.push(task);
                    popupExceptThis();
                }
            }
        };
        NotificationFunc.getIns().register(notify);
    }

    private void unRegisterNotify() {
        if (notify != null) {
            NotificationFunc.getIns().unRegister(notify);
        }
    }

    @Override
    public void onSearch() {
        SearchUtil.gotoSearch(this, BaseSearchView.EnumSearchType.COMMON.getValue());
    }

    /**
     * The layout is made visible before opening because it stays GONE while closed.
     */
    @Override
    public void onSelf() {
        if (drawerBody == null) {
            return;
        }
        drawerBody.setVisibility(View.VISIBLE);
        drawerBody.openDrawer(Gravity.LEFT);
    }

    public boolean isSwitchIdle() {
        return viewPagerScrollState == ViewPager.SCROLL_STATE_IDLE;
    }

    /**
     * True only when the control's index equals the current page; a control not in the list gives
     * -1 and never matches.
     */
    @Override
    public boolean isShownCb(AbsControl control) {
        return viewPager != null && viewPager.getCurrentItem() == controls.indexOf(control);
    }

    @Override
    public void onUnreadCountChange(final int count) {
        UIUtil.showUnreadCount(unreadCountTv, count);
    }

    @Override
    public void onDiscoverNotify(final boolean notify) {
        // Shows the discover badge when notify is true and hides it, without keeping its space,
        // otherwise.
        int visibility = notify ? View.VISIBLE : View.GONE;
        discoverUnreadIv.setVisibility(visibility);
    }

    /**
     * When the system always finishes activities, a dialog sends the user to developer settings
     * and exits the app.
     */
    public void checkAlwaysFinishActivity() {
        boolean isFinish = DeviceManager.isAlwaysFinishActivity();
        String message = getString(R.string.alway_finish_activity_display);
        if (!isFinish) {
            return;
        }

        loginLogic.showSingleBtnDailog(message, getString(R.string.to_close),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ExitServices.exitOrLogout(1);
                    }
                }, false);
    }

    /**
     * While the FAB mask is shown, touches pass straight through. A touch-down within DRAWER_SCOPE
     * reveals the drawer layout, and one elsewhere hides it unless the drawer is open or visible.
     * With the drawer closed, a touch inside the slide area and off the FABs also drives SlideC.
     * The event is always dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if (manager.isMaskShown()) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (DRAWER_SCOPE >= (int) event.getRawX()) {
                drawerBody.setVisibility(View.VISIBLE);
            } else if (!drawerBody.isDrawerVisible(Gravity.LEFT)
                    && !drawerBody.isDrawerOpen(Gravity.LEFT)) {
                drawerBody.setVisibility(View.GONE);
            }
        }
        checkSlideC();
        if (!drawerBody.isDrawerOpen(Gravity.LEFT)
                && !drawerBody.isDrawerVisible(Gravity.LEFT)
                && slideC.isInSlideSlop(event)
                && !manager.contains(event.getX(), event.getY())) {
            slideC.onSlide(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Created lazily because SlideC reads resources when it is built.
     */
    final void checkSlideC() {
        if (slideC == null) {
            slideC = new SlideC();
        }
    }

    /**
     * Fixed answers for the base activity and LoginLogic callbacks: login counts as successful,
     * the screen is the recent one, and swipe and status themes are off.
     */
    @Override
    public boolean isLoginSuccess() {
        return true;
    }

    @Override
    public boolean isStayLogin() {
        return false;
    }

    @Override
    public boolean isStayRecent() {
        return true;
    }

    @Override
    public boolean isSupportStatusTheme() {
        return false;
    }

    @Override
    public boolean supportSwipe() {
        return false;
    }

    /**
     * Unsynced responses are ignored. For a synced one the timestamp is saved before the result is
     * checked, so it is stored on failure as well. Result 1 counts as success.
     */
    private void onLoadContact(final LocalBroadcast.ReceiveData msg) {
        final Object object = Helper.getObject(msg);
        if (!(object instanceof UpdateContactResp)) {
            return;
        }
        final UpdateContactResp resp = (UpdateContactResp) object;
        if (!resp.isContactSynced()) {

            return;
        }
        Helper.onSaveTimestamp();
        if (!Helper.check(msg)) {
            onLoadContactFail();
        } else {
            onLoadContactSuccess();
        }
    }

    /**
     * Static helpers for onLoadContact: saving the sync timestamp, checking for result 1 and
     * reading the payload.
     */
    final static class Helper {
        private Helper() {
        }

        static void onSaveTimestamp() {
            final String timestamp = CommonVariables.getIns().getTimestamp();
            Logger.info("Contact", "set timestamp = " + timestamp);
            SelfDataHandler.getIns().getSelfData().setTimestamp(timestamp);
        }

        static boolean check(final LocalBroadcast.ReceiveData msg) {
            return 1 == msg.result;
        }

        static Object getObject(final LocalBroadcast.ReceiveData msg) {
            return msg.data;
        }
    }

    /**
     * 标题栏随列表上下滑动的隐藏与显示
     */
    final class SlideC {
        /**
         * direction stores the last move: UP when the finger moved down the screen (deltaY > 0),
         * which on release snaps the bar fully shown, and DOWN, which snaps it hidden.
         */
        static final int DOWN = 1;

        static final int UP = 0;

        float lastX;

        float lastY;

        private int direction = UP;

        private int slideSlopX = 0;

        private int slideSlopY = 0;

        /**
         * A gesture starts at modeReset, becomes modeDown on touch-down and modeSlide on the first
         * move; MOVE and UP events are ignored until a DOWN has been seen.
         */
        int modeReset = -1;

        int modeDown = 0;

        int modeSlide = 2;

        int mode = modeReset;

        /**
         * The slide area begins 16 dp from the left edge and three navigation heights from the
         * top; a 48 px bar gives a vertical slop of 144 px.
         */
        private int navigationHeight = getResources()
                .getDimensionPixelSize(com.braralio.dfht.customs.R.dimen.nav_h);

        SlideC() {
            slideSlopX = (int) (16 * DeviceManager.getDensity());
            slideSlopY = navigationHeight * 3;
        }

        boolean isInSlideSlop(MotionEvent event) {
            return slideSlopX <= event.getRawX() && slideSlopY <= event.getRawY();
        }

        void onSlide(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onSlideDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                    onSlideUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    onSlideMove(event);
                    break;
                default:
                    break;
            }
        }

        void onSlideDown(MotionEvent event) {
            lastX = event.getX();
            lastY = event.getY();
            mode = modeDown;
        }

        /**
         * ratio is the integer part of |dx / dy|, and any value of 1 or more counts as a
         * horizontal move and is ignored: dx 10, dy 20 gives 0 and is handled, dx 20, dy 10 gives
         * 2. dy 0 with dx not 0 gives infinity and is ignored; both 0 gives NaN, cast to 0. The
         * bar moves by 0.6 × dy, clamped to [-navigationHeight, 0]: from -10 with dy -30 it goes
         * to -28.
         */
        void onSlideMove(MotionEvent event) {
            if (modeReset == mode) {
                return;
            }
            if (modeDown == mode) {
                mode = modeSlide;
            }
            float deltaX = event.getX() - lastX;
            float deltaY = event.getY() - lastY;
            lastX = event.getX();
            lastY = event.getY();
            // 横向滑动为主时不处理
            int ratio = (int) Math.abs(deltaX / deltaY);
            if (ratio >= 1) {
                return;
            }
            int translation = (int) (moveArea.getTranslationY() + 0.6f * deltaY);
            if (translation > 0) {
                translation = 0;
            } else if (-navigationHeight > translation) {
                translation = -navigationHeight;
            }
            final int target = translation;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    moveArea.setTranslationY(target);
                    // The pager follows the bar so it stays just below it: hidden (-48) gives 0,
                    // shown (0) gives 48.
                    viewPager.setTranslationY(navigationHeight + target);
                }
            });
            direction = deltaY > 0 ? UP : DOWN;
        }

        /**
         * Snaps the bar fully shown or fully hidden from the last direction, skipping the
         * animation when it is already at that end.
         */
        void onSlideUp() {
            if (modeReset == mode) {
                return;
            }
            mode = modeReset;
            switch (direction) {
                case UP:
                    if (0 != moveArea.getTranslationY()) {
                        translationY(moveArea, 0);
                        translationY(viewPager, navigationHeight);
                    }
                    break;
                case DOWN:
                    if (-navigationHeight != (int) moveArea.getTranslationY()) {
                        translationY(moveArea, -navigationHeight);
                        translationY(viewPager, 0);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Cancelling first stops an earlier snap from fighting the new one.
         */
        void translationY(View view, int translation) {
            ViewPropertyAnimator.animate(view).cancel();
            ViewPropertyAnimator.animate(view).translationY(translation).setDuration(100L).start();
        }
    }

    /**
     * Both contact-load results are applied on the main thread because they reach the dialog
     * handler.
     */
    final void onLoadContactSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFirstSuccess();
            }
        });
    }

    final void onLoadContactFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFirstFail();
            }
        });
    }

    /**
     * Success is reported only on the change from first login to not first login; firstLogin is
     * then synced, so it fires once.
     */
    private void updateFirstSuccess() {
        if (firstLogin && !SelfInfoFunc.getIns().isFirstLogin() && contactDialogHandler != null) {
            contactDialogHandler.handleContactLoadResult(true);
        }
        firstLogin = SelfInfoFunc.getIns().isFirstLogin();
    }

    private void updateFirstFail() {
        if (contactDialogHandler != null) {
            contactDialogHandler.handleContactLoadResult(false);
        }
    }

    /**
     * A background launch, used for VoIP push, moves the task to the back unless a VoIP call is
     * running or the account is disabled. The extra is removed so a later recreation does not
     * repeat it.
     */
    private void handleBackgroundLaunch() {
        Intent intent = getIntent();
        boolean isBackgroundLaunch = intent != null
                && intent.getBooleanExtra("background_launch", false);
        if (isBackgroundLaunch) {
            intent.removeExtra("background_launch");
            if (!VoipFunc.getIns().isVoipCalling() && !(ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT
                    .equals(LoginState.instance().getLoginCode()))) {
                Logger.debug("eSpaceService", "Voip Push : moveTaskToBack");
                moveTaskToBack(true);
            } else {
                Logger.debug("eSpaceService",
                        "Voip Push : voip is calling or account is disable , so not moveTaskToBack");
            }

        }
    }

    /**
     * Double-tapping the recent tab scrolls to unread messages; the talk and contact tabs scroll
     * to the top.
     */
    @Override
    public void onRecentDoubleClick() {
        if (recentControl != null) {
            recentControl.smoothToUnreadMsg();
        }
    }

    @Override
    public void onTalkDoubleClick() {
        if (talkControl != null) {
            talkControl.smoothToTalkTop();
        }
    }

    @Override
    public void onContactDoubleClick() {
        if (contactControl != null) {
            contactControl.smoothToContactTop();
        }
    }

    /**
     * Needs both an intent and a running service. The flag is reset in the intent before
     * registering, so repeated resumes register VoIP only once.
     */
    private void checkRegisterVoipAheadOfLogin() {
        Intent intent = getIntent();
        if (null == intent || EspaceService.getService() == null) {
            return;
        }
        if (intent.getBooleanExtra("register_voip_ahead_of_login",
                false)) {
            intent.putExtra("register_voip_ahead_of_login",
                    false);
            // register voip.
            VoipRegisterHandler voipRegisterHandler = new VoipRegisterHandler();
            voipRegisterHandler.registerVoipAheadOfLogin();
        }

    }

    /**
     * Selects the first page; queued by the notification callback and run from onResume.
     */
    private class Task implements Runnable {
        @Override
        public void run() {
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        }
    }

    private static class InitCountryCode implements Runnable {
        @Override
        public void run() {
            StationaryData.getIns().getIndexCountryCodeData();
        }
    }

    private void requestCameraPermission() {
        closeVideoInviteDialog();
        NewPermissionUtils.setPermissionCamera();
        NewPermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        handler.removeMessages(DECLINE_VIDEO);
                        VoipFunc.getIns().setVideo(true);
                        VoipFunc.getIns().agreeVideoUpdate(true);
                        skipVideoActivity();
                    }

                    @Override
                    public void onDenied() {
                        handler.removeMessages(DECLINE_VIDEO);
                        VoipFunc.getIns().setVideo(true);
                        VoipFunc.getIns().agreeVideoUpdate(true);
                        skipVideoActivity();
                        Logger.info("eSpaceApp", "camera permission denied");
                    }
                }).request();
    }

    /**
     * When the forward switch is on, the device list is emptied and multi-terminal items are
     * deleted; when it is off, a failure toast is shown.
     */
    private static class MyRunnable implements Runnable {

        private final boolean check;

        public MyRunnable(final boolean check) {
            this.check = check;
        }

        @Override
        public void run() {
            // 开关关闭删除列表
            if (check) {
                ContactLogic.getIns().getMyOtherInfo().setDeviceList(
                        new ArrayList<>(), false);
                MultiTerminalManager.delMultiTerminal();
            } else {
                DialogUtil.showToast(LocContext.getContext(),
                        R.string.forwardsetfailure);
            }
        }
    }

    /**
     * Deletes every app database, then calls FileUtil on the files directory with the conference
     * resource path and the certificate, key and user-data files as the ones to keep. It resets
     * the TLS server time to -1 and clears photos, account, cache, SSO and common prefs. If the
     * database list is null nothing is cleared.
     */
    public void cleanData() {
        Logger.debug("eSpaceApp", "start");
        String[] databaseNames = getApplication().databaseList();
        if (databaseNames == null) {
            return;
        }
        for (String name : databaseNames) {
            getApplication().deleteDatabase(name);
        }
        File[] llp = {new File(ConferenceFunc.DATACONF_RES_PATH),
                new File(getFilesDir(), "cacert.pem"),
                new File(getFilesDir(), "servercert.pem"),
                new File(getFilesDir(), "serverkey.pem"),
                new File(getFilesDir(), "password"),
                new File(getFilesDir(), "user_data.dat"),
                new File(getFilesDir(), "user_data_bak.dat"),
                new File(getFilesDir(), "kmc_key.dat"),
                new File(getFilesDir(), "kmc_key_bak.dat")};
        FileUtil.deleteFileExceptDirOrFiles(getFilesDir(), llp);
        CommonVariables.getIns().setTlsServerModifyTime(-1L);
        Logger.debug("eSpaceService", "TLS Download : clear tls cert and server cert modify time");
        HeadPhotoUtil.getIns().deletePhotoDir();
        AccountShare.getIns().clearAccount(true);
        CachedShare.getIns().clear();
        // 同时清除内存里的sso
        SelfDataHandler.getIns().getSelfData().clearSso();
        CommonVariables.getIns().clearCommonConfigPrefr();
        CommonVariables.getIns().clearGroupFileChangedGroups(); // 判断群文件更新的map将它清掉
        Logger.debug("eSpaceApp", "end.");
    }

    private OtherViewHandler otherViewHandler;

    /**
     * The title is disabled until page 2 has several URLs. userContact is cached for the gateway
     * requests, and navTitle is set from the current list, which is empty here, so the app name is
     * used.
     */
    private void initExtendNav() {

        tvNavTitle = navigationArea.findViewById(com.braralio.dfht.customs.R.id.tv_navTitle);
        ivNavDown = navigationArea.findViewById(com.braralio.dfht.customs.R.id.iv_navDown);
        llNavTitle = navigationArea.findViewById(com.braralio.dfht.customs.R.id.ll_navTitle);

        llNavTitle.setEnabled(false);
        tvNavTitle.setEnabled(false);
        userContact = ContactLogic.getIns().getMyContact();
        spWorkUrl = getSharedPreferences("sp_workUrl", MODE_PRIVATE);
        showTitleView(urlDataBeans);
    }

    /**
     * Posted to the main thread because it is also reached from callbacks. Closed keeps the arrow
     * INVISIBLE, so it still holds its space, and removes the click handler.
     */
    private void updateNavTitle(boolean isOpen) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isOpen) {
                    llNavTitle.setEnabled(true);
                    tvNavTitle.setEnabled(true);
                    tvNavTitle.setVisibility(View.VISIBLE);
                    ivNavDown.setVisibility(View.VISIBLE);
                    llNavTitle.setOnClickListener(onClickListener);
                } else {
                    llNavTitle.setEnabled(false);
                    tvNavTitle.setEnabled(false);
                    tvNavTitle.setVisibility(View.VISIBLE);
                    ivNavDown.setVisibility(View.INVISIBLE);
                    llNavTitle.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Picking the entry already shown does nothing, and connectivity and status are checked with
     * toasts before a switch. On a switch the title and selectIndex are updated and the new URL is
     * broadcast with whether its white-list check applies. An empty list shows a toast.
     */
    private void showListDialog() {
        List<CustomsListDialog.Info> data = new ArrayList<>();
        if (urlDataBeans != null && urlDataBeans.size() > 0) {
            for (WorkUrlShowDataBean urlDataBean : urlDataBeans) {
                data.add(new CustomsListDialog.Info(urlDataBean.getName(), urlDataBean));
            }
            showListDialog(this, data, new CustomsListDialog.OnItemClickListener() {
                @Override
                public void onClick(int position, Object data) {
                    // selectIndex starts at 0, matching showTitleView, which titles the page with
                    // the first entry.
                    if (position == selectIndex) {
                        return;
                    }
                    if (!isOpenUrl(true)) {
                        return;
                    }
                    selectIndex = position;
                    WorkUrlShowDataBean resultBean = (WorkUrlShowDataBean) data;
                    navTitle = resultBean.getName();
                    tvNavTitle.setText(resultBean.getName());
                    Intent intent = new Intent();
                    intent.setAction("com.dfht.customs.urlchange");
                    intent.putExtra("action", resultBean.getUrl());
                    intent.putExtra("check", isCheckUrlWhiteList(resultBean.getFlag()));
                    sendBroadcast(intent);
                }
            });
        } else {
            DialogUtil.showToast(this, "暂无更多数据");
        }
    }

    /**
     * A new dialog is built on each call; the click listener is set after show.
     */
    private static void showListDialog(Context context, List<CustomsListDialog.Info> datas,
            CustomsListDialog.OnItemClickListener listener) {
        CustomsListDialog dialog = new CustomsListDialog(context);
        dialog.show(datas);
        dialog.setOnItemClickListener(listener);
    }

    /**
     * 判断当前用户是否可以打开外部url
     *
     * @param check 不可打开时是否提示
     * @return 当前是否可以打开外部url
     */
    private boolean isOpenUrl(boolean check) {
        if (!NetworkUtils.isConnectivityAvailable()) {
            if (check) {
                DialogUtil.showToast(this,
                        getResources().getString(R.string.connectnettimefail));
            }
            return false;
        }
        // A user with away status is also blocked, even when the network is up.
        if (PersonStatusUtil.isUserAway()) {
            if (check) {
                DialogUtil.showToast(this, "当前处于离线状态，请登陆后重试");
            }
            return false;
        }
        return true;
    }


    /**
     * An empty list titles the workbench with the app name; otherwise the first entry's name is
     * used.
     */
    private void showTitleView(List<WorkUrlShowDataBean> list) {
        if (list.size() == 0) { //没有数据展示espace
            navTitle = getResources().getString(com.braralio.dfht.customs.R.string.espace);
        } else {
            navTitle = list.get(0).getName();
        }
    }

    /**
     * typeClass, a per-instance timestamp string, tags each gateway request. The update and Bj
     * replies are accepted only when their class extra equals it.
     */
    private void loadWorkSpaceUrl() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("loginName", userContact.getEspaceNumber());
        WorkInterManager.getCustomsListSata(this, typeClass, parameters);
    }

    private void loadUrlWhiteList() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("LoginName", userContact.getEspaceNumber());
        OtherInterManager.getH5InterceptUrlData(this, typeClass, parameters);
    }

    /**
     * Handles gateway replies wrapped in InterDataSendBean, where type 1001 is treated as no data.
     * The personnel list is reset in that case; the popup, white-list, update and Bj branches just
     * return.
     */
    class CustomsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An empty or 1001 reply clears both the stored list and urlDataBeans; otherwise the
            // JSON replaces the list and the raw string is stored. The title is recomputed and
            // getUrlDataFromDB tells listeners to reload.
            if (action.equals("com.dfht.getPersonnelDistribution")) {
                InterDataSendBean sendBean =
                        (InterDataSendBean) intent.getSerializableExtra("data");
                if (sendBean.getType() == 1001) {
                    WorkUrlSpData.savaDataToSp(context, null);
                    urlDataBeans.clear();
                } else {
                    String data = (String) sendBean.getObj();
                    if (TextUtils.isEmpty(data)) {
                        WorkUrlSpData.savaDataToSp(context, null);
                        urlDataBeans.clear();
                    } else {
                        urlDataBeans.clear();
                        urlDataBeans = new Gson().fromJson(data,
                                new TypeToken<List<WorkUrlShowDataBean>>() {
                                }.getType());
                        WorkUrlSpData.savaDataToSp(context, data);
                    }
                }
                showTitleView(urlDataBeans);
                Intent sendIntent = new Intent();
                sendIntent.setAction("com.dfht.getUrlDataFromDB");
                sendBroadcast(sendIntent);
            } else if (action.equals("com.dfht.appLoad.ImageTextDialog")) {
                InterDataSendBean sendBean =
                        (InterDataSendBean) intent.getSerializableExtra("data");
                if (sendBean.getType() == 1001) {
                    return;
                }
                if (imageDialog != null && imageDialog.isShowing()) {
                    imageDialog.dismiss();
                }
                ImageTextDialogBean bean = (ImageTextDialogBean) sendBean.getObj();
                // The popup image string is split at the first comma and the second part is
                // decoded as Base64, so "data:image/png;base64,AAAA" decodes "AAAA". Any dialog
                // still showing is dismissed first.
                MsgShowBean showBean = new MsgShowBean(
                        Base64FileUtil.base64ToBitmap(bean.getData().getPopupImg().split(",")[1]),
                        bean.getData().getPopupTxt(), bean.getData().getPopupSrc(), true);
                imageDialog = new ExImageDialog(context, showBean, onClickListener);
                imageDialog.show();
            } else if (action.equals("com.dfht.login.success")) {
                // After a login success the image-text popup is requested only when ControlUtil
                // enables it; a login failure dismisses any popup.
                if (ControlUtil.openAppImageTextDialog()) {
                    loadAppLoadImageTextData();
                }
            } else if (action.equals("com.dfht.login.fail")) {
                if (imageDialog != null && imageDialog.isShowing()) {
                    imageDialog.dismiss();
                }
            } else if (action.equals("com.dfht.h5.urlWhiteList")) {
                InterDataSendBean sendBean =
                        (InterDataSendBean) intent.getSerializableExtra("data");
                if (sendBean.getType() == 1001) {
                    return;
                }
                // The white list is stored as JSON for later URL checks.
                UrlWhiteListBean mData = (UrlWhiteListBean) sendBean.getObj();
                WorkWhiteListSpData.saveUrlDataToSp(context, new Gson().toJson(mData));
            } else if (action.equals("com.dfht.app.updateVersion")) {
                String typeClass = intent.getStringExtra("class");
                if (typeClass.equals(MainActivity.this.typeClass)) {
                    InterDataSendBean sendBean =
                            (InterDataSendBean) intent
                                    .getSerializableExtra(
                                            "data");
                    if (sendBean.getType() == 1001) {
                        return;
                    }
                    AppUpdateBean updateBean = (AppUpdateBean) sendBean.getObj();
                    // An update type of 0 means no package is offered.
                    if (updateBean.getData().getUpdateType() == 0) { // 当获得版本号为0时不更新安装包
                        return;
                    }
                    showUpdateDialog(MainActivity.this, updateBean);
                }
            } else if (action.equals("com.dfht.bjCustoms.getShowData")) {
                String typeClass = intent.getStringExtra("class");
                if (typeClass.equals(MainActivity.this.typeClass)) {
                    InterDataSendBean sendBean =
                            (InterDataSendBean) intent
                                    .getSerializableExtra(
                                            "data");
                    if (sendBean.getType() == 1001) {
                        return;
                    }
                    // The Bj reply is converted, saved, and announced with a refresh broadcast.
                    String json = (String) sendBean.getObj();
                    BjCustomsSpUtil
                            .saveBjShowData(MainActivity.this, BjCustomsSpUtil.transToShowBean(json));
                    Intent showDataIntent = new Intent();
                    showDataIntent.setAction("com.dfht.bjCustoms.refresh");
                    sendBroadcast(showDataIntent);
                }
            }
        }

    }

    /**
     * Only the exact string "1" enables the white-list check; null or any other flag disables it.
     */
    private boolean isCheckUrlWhiteList(String flag) {
        if (flag == null) {
            return false;
        }
        return flag.equals("1");
    }

    /**
     * userContact is fetched if it is not yet set. This request sends the version name, while the
     * update request sends the version code.
     */
    private void loadAppLoadImageTextData() {
        Map<String, String> parameters = new HashMap<>();
        if (userContact == null) {
            userContact = ContactLogic.getIns().getMyContact();
        }
        parameters.put("account", userContact.getEspaceNumber());
        parameters.put("platform", "2");
        parameters.put("version",
                AppUtil.getAPPVersionName(this));
        OtherInterManager.getImgMsgDialogData(this, typeClass, parameters);
    }

    /**
     * Sends the account, platform "2" and the numeric version code, tagged with typeClass so the
     * reply branch accepts it.
     */
    private void loadAppUpdateVersion() {
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();
        Map<String, String> parameters = new HashMap<>();
        // 这里需要使用用户账号
        parameters.put("account", personalContact.getEspaceNumber());
        parameters.put("platform", String.valueOf(2));
        parameters.put("version", String.valueOf(AppUtil.getAPPVersionCode(this)));
        OtherInterManager.getAppUpdateVersionData(this, typeClass, parameters);
    }

    /**
     * Local test data has priority over the Bj gateway, which has priority over the default
     * workbench gateway.
     */
    private void switchTitleData() {
        if (ControlUtil.openLocalWorkTitleData()) {
            // 获取本地测试数据(标题、url)
            addTestTitleData();
        } else if (ControlUtil.isBjCustoms()) {
            // 请求北京网关获取工作台标题及相关url
            loadBjCustomsData();
        } else {
            //请求网关获取工作台标题及相关url
            loadWorkSpaceUrl();
        }
    }

    /**
     * Builds entries from DiscoverParamParser with flag "0", so no white-list check applies. They
     * are stored as JSON like a gateway reply, and the same reload broadcast is sent.
     */
    private void addTestTitleData() {
        List<BaseDiscoverItem> testData = new ArrayList<>();
        testData.addAll(DiscoverParamParser.getDataFromParams());
        if (urlDataBeans == null) {
            urlDataBeans = new ArrayList<>();
        } else {
            urlDataBeans.clear();
        }
        for (int i = 0; i < testData.size(); i++) {
            WorkUrlShowDataBean dataBean = new WorkUrlShowDataBean(testData.get(i).getTitle(),
                    testData.get(i).getTargetURL(), "0");
            urlDataBeans.add(dataBean);
        }
        WorkUrlSpData.savaDataToSp(this, new Gson().toJson(urlDataBeans));
        showTitleView(urlDataBeans);
        Intent sendIntent = new Intent();
        sendIntent.setAction("com.dfht.getUrlDataFromDB");
        sendBroadcast(sendIntent);
    }

    /**
     * 展示版本升级弹窗
     *
     * @param context
     * @param updateBean 版本升级数据
     */
    private void showUpdateDialog(Context context, AppUpdateBean updateBean) {
        // Nothing is shown when the data cannot be converted. The three listeners close, update
        // and ignore. Update switches to the progress view and checks the URL: an empty URL gives
        // a toast, and one without a file name opens in the browser. Otherwise it picks a local
        // path and downloads after the storage permission is granted.
        final AppUpdateShowBean showBean = AppVersionUpdateSpData.transAppVersionDataToShowData(this, updateBean);
        if (showBean == null) {
            return;
        }
        appUpdateDialog = new AppUpdateDialog(this, showBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 点击弹框XX按钮
                appUpdateDialog.dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateDialog.switchBtnView(false);
                appUpdateDialog.switchProgressView(true);

                boolean checkDownloadUrl = checkDownloadUrl(showBean.getDownUrl());
                if (!checkDownloadUrl) {
                    appUpdateDialog.dismissDialog();
                    if (TextUtils.isEmpty(showBean.getDownUrl())) {
                        DialogUtil.showToast(context, "下载地址不正确，请联系管理员处理");
                    } else {
                        AndroidSystemUtil.startSystemBrowser(context, showBean.getDownUrl());
                    }
                    return;
                }
                // A null path means the file could not be prepared, so the dialog closes with a
                // toast.
                final String filePath = getFilePath(showBean.getDownUrl());
                if (filePath == null) {
                    DialogUtil.showToast(context, "文件写入受限，请检查文件写入权限是否开启");
                    appUpdateDialog.dismissDialog();
                    return;
                }
                // 检查开启读写权限
                NewPermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(
                        new NewPermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                DownloadFileData downloadData =
                                        new DownloadFileData(showBean.getDownUrl(), filePath);
                                downloadNewVersion(context, downloadData, filePath);
                            }

                            @Override
                            public void onDenied() {
                                DialogUtil.showSingleButtonDialog(MainActivity.this,
                                        getResources().
                                                getString(R.string.apply_for_storage_permission));
                            }
                        }).request();
            }
        }, new View.OnClickListener() { // 点击弹框"忽略该版本"时的操作，保存到sp
            @Override
            public void onClick(View view) { // 点击弹框，忽略当前版本
                // Saves the current version code so the ignore choice is recorded.
                appUpdateDialog.dismissDialog();
                AppVersionUpdateSpData
                        .saveCurVersionDataToSp(MainActivity.this,
                                String.valueOf(AppUtil.getAPPVersionCode(MainActivity.this)));
                DialogUtil.showToast(MainActivity.this,
                        getString(com.braralio.dfht.customs.R.string.tips_igoneCurVersionUpdate));
            }
        });
        appUpdateDialog.showDialog();
    }

    /**
     * 下载新版本
     */
    private void downloadNewVersion(final Context context, DownloadFileData downloadData,
            final String filePath) {
        // The download runs on its own thread, and DownloadRunnable reports progress, which is
        // passed to the dialog. When progress reaches max, the main thread closes the dialog and
        // opens the file by its MIME type; a result of -101 shows a toast.
        new Thread(new DownloadRunnable(downloadData, context, new DownFileProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                appUpdateDialog.setProgress(context, progress, max);
                if (progress >= max) {
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (appUpdateDialog != null) {
                                        appUpdateDialog.dismissDialog();
                                    }
                                    String fileTypeNew = ExFileUtil
                                            .getFileMimeTypeNew(filePath);
                                    int result = FilePrewiewUtil.openFileByTiredApp(context,
                                            fileTypeNew, filePath);
                                    if (result == -101) {
                                        DialogUtil.showToast(context, context.getResources()
                                                .getString(R.string.open_office_fail));
                                    }
                                }
                            });
                }
            }
        })).start();
    }

    /**
     * 检查下载地址是否可用
     *
     * @param url 下载地址
     * @return 地址末段是否带有文件扩展名
     */
    private boolean checkDownloadUrl(String url) {
        // The part after the last slash must contain a dot: ".../pkg/app.apk" passes,
        // ".../get?id=5" fails.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int indexStr = url.lastIndexOf("/");
        if (indexStr == -1) {
            return false;
        }
        String result = url.substring(indexStr + 1);
        int position = result.lastIndexOf(".");
        if (position == -1) {
            return false;
        }
        return true;
    }

    /**
     * 拼接文件下载地址
     */
    private String getFilePath(String url) {
        // The file name after the last slash gets a millisecond timestamp prefix in the app's
        // external Downloads directory, so "app.apk" becomes "<millis>_app.apk". Missing parents
        // are created along with an empty file. Any exception, such as a null directory when
        // external storage is unavailable, returns null.
        try {
            String name = url.substring(url.lastIndexOf("/") + 1);
            File dir = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            String filePath =
                    dir.getAbsolutePath() + "/" + System.currentTimeMillis() + "_" + name;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            } else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            return filePath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Without overlay permission, and only while no update dialog is showing, a confirm dialog
     * offers to stop asking (saved as 1) or to open the overlay settings. Exceptions are
     * swallowed.
     */
    private void checkWindowPermission() {
        try {
            if (!PermissionUtils.checkFloatWindowPermission(getApplicationContext())) {
                if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                    return;
                }
                DialogUtil.showConfirmDialog(MainActivity.this, "不再提示",
                        "应用授权",
                        getResources().getString(com.braralio.dfht.customs.R.string.apply_for_floatWindow),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) { // 点击不再提示
                                CheckWindowPermissionSpData.saveData(MainActivity.this, 1);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) { // 跳转到悬浮窗权限设置
                                Intent intent = new Intent(
                                        "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                startActivity(intent);
                            }
                        });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds the log-collection and IM operation-command consumers to the shared OprCmdConsumers
     * instance; onStart runs this on every start.
     */
    private void initOprCmdConsumer() {
        OprCmdConsumer oprCmdConsumer = OprCmdConsumers.getInstance();
        // 添加日志收集控制消息消费者
        oprCmdConsumer.addOprCmdConsumer(new LogCollectionOprCmdConsumer());
        // 添加IM相关的opr消息消费者
        oprCmdConsumer.addOprCmdConsumer(new ImOprCmdConsumer());
    }

    @Override
    protected void onStart() {
        super.onStart();
        initOprCmdConsumer();
    }

    /**
     * Requests the Bj workbench data for the user's account, tagged with typeClass so the
     * bjCustoms branch accepts the reply.
     */
    private void loadBjCustomsData() {
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();
        Map<String, String> parameters = new HashMap<>();
        // 这里需要使用用户账号
        parameters.put("loginname",
                personalContact.getEspaceNumber());
        WorkInterManager.getBjAllShowData(this, typeClass, parameters);

    }
}
