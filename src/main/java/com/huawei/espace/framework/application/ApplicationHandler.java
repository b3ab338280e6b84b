/*
 * Singleton that tears down the session on logout, exit, crash or a forced return to the login
 * screen. exitOrLogout records the type and tears down on a background thread: it marks the user
 * logged out, sends the server logout and disconnects. Then it either logs out and posts a return
 * to login, or exits. handleBackToLogin runs similar steps on the caller's thread and posts
 * GoBackRunnable 400 ms later. GoBackRunnable picks from the current activity whether to tell the
 * login screen, show a reconnect dialog or launch login. exit, logout and clearResource are shared
 * by these paths.
 */
package com.huawei.espace.framework.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.application.BaseApp;
import com.huawei.common.CommonVariables;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.os.EventHandler;
import com.huawei.common.os.LogoUnreadUtil;
import com.huawei.common.os.ThreadTools;
import com.huawei.common.res.LocContext;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PhoneContactCache;
import com.huawei.contacts.SearchCache;
import com.huawei.dao.DbVindicate;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.OnCrashListener;
import com.huawei.espace.data.voicemessage.VoiceMsgHandler;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.common.ExitService;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.ImFunc;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.function.VoiceMessageFunc;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.dial.ui.DialActivity;
import com.huawei.espace.module.headphoto.HeadPhotoUtil;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.start.ui.StartToLoginActivity;
import com.huawei.espace.util.NotificationUtil;
import com.huawei.groupzone.controller.GroupZoneFunc;
import com.huawei.http.HttpCloudHandler;
import com.huawei.module.um.SystemMediaManager;
import com.huawei.module.um.UmFunc;
import com.huawei.msghandler.auto.cancel.AutoCancelStack;
import com.huawei.os.ActivityStack;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.service.CallInvoker;
import com.huawei.service.EspaceService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.LoginState;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.uportal.StgConnectManager;
import com.huawei.uportal.UportalConnectManager;

import java.util.List;

final class ApplicationHandler implements OnCrashListener, ExitService {

    public static final int TYPE_LOGOUT = 0;

    public static final int TYPE_EXIT = 1;

    /**
     * Set by each exitOrLogout call and read later on the logout thread and in sendLogoutRequest;
     * it starts as TYPE_EXIT.
     */
    private int typeLogoutOrExit = TYPE_EXIT;

    private static ApplicationHandler appHandler = new ApplicationHandler();

    private ApplicationHandler() {

    }

    public static ApplicationHandler getIns() {
        return appHandler;
    }

    @Override
    public void exitOrLogout(final int type) {
        Logger.debug("eSpaceService", "-----> exitOrLogout ..  " + type);
        // Stored before the thread starts so that both the thread and sendLogoutRequest see this
        // call's type.
        this.typeLogoutOrExit = type;

        ThreadTools.start(new Runnable() {
            @Override
            public void run() {
                SelfInfoFunc.getIns().setToLogoutStatus();
                sendLogoutRequest();
                StgConnectManager.getIns().disconnectToStg();
                EspaceService.stopSVN();
                if (typeLogoutOrExit == TYPE_LOGOUT) {
                    // Single sign-on data is cleared only on logout and kept on exit.
                    EspaceService.clearW3SsoInfo();
                }
                VoipFunc.getIns().unRegisterVoip();
                if (ContactLogic.getIns().getAbility().isAllUmAbility()) {
                    HttpCloudHandler.ins().clear();
                }
                // A type other than the two constants gets the shared teardown above but neither
                // logs out nor exits.
                switch (typeLogoutOrExit) {
                    case TYPE_LOGOUT:
                        // logout() passes the disabled-account code, so a user logout also removes
                        // the stored password in logout(int).
                        logout();
                        // Result 0 with isNeedInLoginView false: GoBackRunnable does nothing if
                        // the login screen is already current, and otherwise opens it without an
                        // error description.
                        EventHandler.getIns().post(
                                new GoBackRunnable(0, false, ""));
                        break;
                    case TYPE_EXIT:
                        exit(true);
                        break;
                }
            }
        }, "logout thread");
    }

    /**
     * Does nothing when there is no service or proxy. The flag sent is true only for TYPE_LOGOUT
     * and false for an exit.
     */
    public void sendLogoutRequest() {
        EspaceService service = EspaceService.getService();
        if (service == null) {
            return;
        }

        ServiceProxy serviceProxy = service.getServiceProxy();
        if (serviceProxy != null) {
            serviceProxy.logout(typeLogoutOrExit == TYPE_LOGOUT);
        }
    }

    @Override
    public void handleBackToLogin(int errorCode, String errorDesc, boolean isNeedInLoginView) {
        // Unlike exitOrLogout, this runs on the caller's thread, also unregisters SIP and sends no
        // server logout request.
        Logger.debug("eSpaceApp", "logout executed(handleBackToLogin)," + "," + "result:" + errorCode);
        SelfInfoFunc.getIns().setToLogoutStatus();
        VoipFunc.getIns().unRegisterVoip();
        CallInvoker.instance().sipUnRegister();
        StgConnectManager.getIns().disconnectToStg();
        EspaceService.stopSVN();
        if (ContactLogic.getIns().getAbility().isAllUmAbility()) {
            HttpCloudHandler.ins().clear();
        }

        // When the user should stay in the login view, session data and SSO info are kept.
        // Otherwise there is a full logout with the given code, which removes the password only
        // for the disabled-account code.
        if (!isNeedInLoginView) {
            EspaceService.clearW3SsoInfo();
            logout(errorCode);
        }

        EventHandler.getIns().postDelayed(
                new GoBackRunnable(errorCode, isNeedInLoginView, errorDesc), 400);
    }

    /**
     * Posts the change-password dialog for a uportal login that still uses its initial password,
     * or for an expired password. Either way, it is skipped when the user opted out of being asked
     * again. The second branch also tolerates a null ContactLogic instance.
     */
    public void handleLogin() {
        if (NetworkInfoManager.getIns().isUportalLogin() && LoginState.instance().isUportalInitialPassword() &&!isNotShouldChangePwdAgain()) {
            EventHandler.getIns().post(new LoginRunnable());
        } else if(ContactLogic.getIns() != null && ContactLogic.getIns().getMyOtherInfo().isbPwdExpired()) {
            if(!isNotShouldChangePwdAgain()) {
                EventHandler.getIns().post(new LoginRunnable());
            }
        }
    }

    /**
     * The opt-out flag is chosen by login type: uportal logins read their own flag.
     */
    private boolean isNotShouldChangePwdAgain(){
        if(NetworkInfoManager.getIns().isUportalLogin()){
            return CommonVariables.getIns().isNotShowUportalChangePwdAgain();
        }
        return CommonVariables.getIns().isNotShowChangePwdAgain();
    }

    private void logout() {
        logout(ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT.value());
    }

    /**
     * Order: shared variables, unread badge set to 0, resources, service stop, then pending
     * auto-cancel entries. Example: the disabled-account code removes the saved password, while
     * any other code keeps it for auto-login.
     */
    private void logout(int result) {
        CommonVariables.getIns().clear();
        LogoUnreadUtil.updateUnRead(0);
        clearResource();
        SelfServiceInvoker.stopImService();

        AutoCancelStack.getIns().cancelAll();
        // clear auto login flag,when account is disabled.
        if (ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT.value() == result) {
            AccountShare.getIns().removePwd();
        }
    }

    /**
     * onCrash passes false, so a crash tears everything down without killing the process here.
     */
    public void exit(boolean isKillProcess) {
        Logger.debug("eSpaceApp", "exit executed");
        SelfServiceInvoker.stopImService();
        clearResource();
        BaseApp.unregisterDefaultLocalReceiver();

        ActivityStack.getIns().popupAllExcept(null);

        if (isKillProcess) {
            DeviceManager.killProcess();
        }
    }

    @Override
    public void forceExit() {
        // VoIP is unregistered only when this is not the first login.
        if (!CommonVariables.getIns().isFirstLogin()) {
            VoipFunc.getIns().unRegisterVoip();
        }
        exit(true);
    }

    @Override
    public void clearResource() {
        // Thread resources and the database go first, then the per-feature caches and finally all
        // notifications.
        ThreadManager.getInstance().clearThreadResource();

        DbVindicate.getIns().closeDb();
        clearContactData();

        NotificationUtil.cancelAll();
    }

    private void clearContactData() {
        HeadPhotoUtil.getIns().cleanPhotos();

        SelfInfoFunc.getIns().clear();
        VoipFunc.getIns().clear();
        UmFunc.getIns().clear();
        GroupZoneFunc.ins().clear();
        ImFunc.getIns().clear();
        PhoneContactCache.getIns().clear();
        ContactCache.getIns().clear();
        VoiceMessageFunc.getIns().clear();
        VoiceMsgHandler.getIns().clear();
        SearchCache.getIns().clear();
        EventReporter.getIns().clear();
        SystemMediaManager.getIns().clearCache();
        DataInitLogic.getIns().unInit();
        DialActivity.clearLastCallNumber();
        UportalConnectManager.getIns().clearData(true);
    }

    @Override
    public void onCrash() {
        exit(false);
    }

    private static class GoBackRunnable implements Runnable {
        private int result;

        private boolean isNeedInLoginView;

        private String errorDesc;

        public GoBackRunnable(int result, boolean isNeedInLoginView, String errorDesc) {
            this.result = result;
            this.isNeedInLoginView = isNeedInLoginView;
            this.errorDesc = errorDesc;
        }

        @Override
        public void run() {
            // The current activity decides the branch. On the login screen, only a non-zero result
            // is passed to it. Elsewhere, isNeedInLoginView shows a reconnect dialog and
            // broadcasts the login-failure action. Otherwise LoginActivity is started.
            Activity curActivity = ActivityStack.getIns().getCurActivity();
            Logger.debug("eSpaceApp", curActivity + "");
            if (curActivity instanceof LoginActivity) {
                if (this.result != 0) {
                    ((LoginActivity) curActivity).handleBackToLoginView(result, errorDesc);
                }
            } else {
                if (isNeedInLoginView) {
                    BaseActivity baseActivity =
                            (BaseActivity) ActivityStack.getIns().getCurActivity();
                    if (baseActivity != null) {
                        baseActivity.showReconnectDialogActivity(result, errorDesc);
                        Intent intent = new Intent();
                        intent.setAction("com.dfht.login.fail");
                        baseActivity.sendBroadcast(intent);
                    }
                } else {
                    Intent intent = new Intent(LocContext.getContext(), LoginActivity.class);
                    intent.putExtra("errorCode", result);
                    // The description is only attached for a non-zero code; 0 means a plain
                    // logout.
                    if (this.result != 0) {
                        intent.putExtra("errorDesc", errorDesc);
                    }

                    // isBackground returns false for a null activity, so the two setFlags calls
                    // below never both apply; the null case starts from the app context with
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (ApplicationHandler.isBackground(curActivity)) {
                        Logger.debug("eSpaceApp", "isBackground ");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("background_launch", true);
                    }
                    if (curActivity == null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LocContext.getContext().startActivity(intent);
                    } else {
                        curActivity.startActivity(intent);
                    }

                    // The stack is popped after LoginActivity has been started.
                    ActivityStack.getIns().popupAllExcept(null);
                }
            }
        }
    }

    private static class LoginRunnable implements Runnable {
        @Override
        public void run() {
            Activity curActivity = ActivityStack.getIns().getCurActivity();
            Logger.debug("eSpaceApp", curActivity + "");
            // The dialog needs an activity other than the login or start screens; otherwise the
            // request is dropped.
            if (curActivity == null || curActivity instanceof LoginActivity || curActivity instanceof StartToLoginActivity) {
                return;
            } else {
                ((BaseActivity) curActivity).showFirstLoginChangePwdDialog();
            }
        }
    }

    /**
     * judge whether the app is in background
     */
    public static boolean isBackground(Context context) {
        // A null context, an empty or null process list, or no process named after the package all
        // give false.
        if (context == null) {
            return false;
        }
        Logger.debug("eSpaceApp", "isBackground ");
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcessInfo = am.getRunningAppProcesses();
        if (runningProcessInfo == null || runningProcessInfo.isEmpty()) {
            return false;
        }
        // The first process whose name equals the package name decides. Only IMPORTANCE_BACKGROUND
        // gives true, and every other importance level gives false.
        for (ActivityManager.RunningAppProcessInfo info : runningProcessInfo) {
            if (info.processName.equals(context.getPackageName())) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Logger.debug("eSpaceApp", "isBackground true");
                    return true;
                } else {
                    Logger.debug("eSpaceApp", "isBackground false");
                    return false;
                }
            }
        }

        return false;
    }
}
