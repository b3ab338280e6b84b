package com.huawei.espace.module.login.logic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.res.LocService;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.base.BaseResponseData;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.Services;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.widget.dialog.ConfirmDialog;
import com.huawei.espace.widget.dialog.SimpleDialog;
import com.huawei.service.CheckRootService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.LoginError;
import com.huawei.service.login.LoginErrorResp;
import com.huawei.service.login.LoginState;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;

/**
 * The login as the login and main screens see it: starts the login through the IM service, turns
 * the service's login broadcasts into messages for the screen's handler, and shows the login
 * dialogs.
 * <p>
 * Messages: on the login screen 0 when logged in (the main screen comes next), on the main
 * screen 34; 1 with the LoginErrorResp when the server refused; 2 with the LoginError's ordinal
 * in arg2 when the server could not be reached; 3 on a rooted device. On the main screen a login
 * also sends the app broadcast "com.dfht.login.success".
 */
public class LoginLogic {

    /**
     * The screen the logic works for.
     */
    public interface ILocation {
        /**
         * Whether the screen takes a login that succeeded now (the login screen: the user did not
         * cancel).
         */
        boolean isLoginSuccess();

        /**
         * Whether this is the login screen.
         */
        boolean isStayLogin();

        /**
         * Whether this is the main screen.
         */
        boolean isStayRecent();
    }

    private static final String ACTION_CONNECT = "com.huawei.espace.service.connecttoserver";

    private static final String ACTION_LOGIN_ERROR = "com.huawei.espace.service.loginACKError";

    private static final String[] ACTIONS = {ACTION_CONNECT, ACTION_LOGIN_ERROR};

    private final Activity activity;

    private final Handler handler;

    private final ILocation location;

    private volatile boolean cancelled;

    private final BaseReceiver receiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData data) {
            onBroadcastReceive(action, data);
        }
    };

    /**
     * callback is for the server's update demands and gateway refusals; the IM server here sends
     * neither, so it is not called.
     */
    public LoginLogic(Activity activity, Handler handler, OnLoginCallback callback, ILocation location) {
        this.activity = activity;
        this.handler = handler;
        this.location = location;
    }

    /**
     * Puts the default IM server (strings login_default_address and login_default_port) into the
     * login settings when none is set there.
     */
    public void onLoginDefault() {
        NetworkInfoManager manager = NetworkInfoManager.getIns();
        String address = activity.getString(R.string.login_default_address);
        String port = activity.getString(R.string.login_default_port);
        if (!manager.isNetworkOpen("aut_server_info") && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(port)) {
            manager.saveNetworkInfoData("aut_server_info", new NetworkInfoData(address, Integer.parseInt(port)));
        }
    }

    /**
     * Tells the login screen, when it opens on a rooted device, that it is rooted (message 3);
     * tells the main screen, when it opens, that the app is not connected (message 2).
     */
    public void loginCheck() {
        if (location.isStayLogin() && CheckRootService.isRooted()) {
            handler.sendEmptyMessage(3);
        } else if (location.isStayRecent() && !LocService.isRequestAble()) {
            handler.sendMessage(handler.obtainMessage(2, 0, LoginError.CONNECT_ERROR.ordinal()));
        }
    }

    public void register() {
        cancelled = false;
        LocalBroadcast.getIns().registerBroadcast(receiver, ACTIONS);
    }

    public void clear() {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, ACTIONS);
    }

    /**
     * The screen is going: no more messages go to its handler.
     */
    public void cancel() {
        cancelled = true;
        clear();
    }

    /**
     * Logs in with the account and password of CommonVariables; on a worker thread, the service
     * bound.
     */
    public void connectToServer() {
        ServiceProxy service = Services.getService();
        if (service == null) {
            Logger.warn("eSpaceApp", "[Login] no service to log in with");
            return;
        }
        service.login(AccountShare.getIns().getLoginUser(), CommonVariables.getIns().getPassword());
    }

    /**
     * Whether the app is logged in to the IM server.
     */
    public boolean isLoginSuccess() {
        return LocService.isRequestAble();
    }

    /**
     * Stops the IM service after a login that failed or was given up; the next login starts it
     * again.
     */
    public void clearResource() {
        SelfServiceInvoker.stopImService();
    }

    /**
     * The login was given up: the app is not connected.
     */
    public void onLoginFail() {
        SelfDataHandler.getIns().getSelfData().setConnect(false);
    }

    /**
     * A login broadcast, from the service or kept by DataInitLogic for the next screen (action
     * null when none was kept).
     */
    public void onBroadcastReceive(String action, BaseData data) {
        if (action == null || cancelled || !(data instanceof LocalBroadcast.ReceiveData)) {
            return;
        }
        LocalBroadcast.ReceiveData rec = (LocalBroadcast.ReceiveData) data;
        if (ACTION_LOGIN_ERROR.equals(action)) {
            handler.sendMessage(handler.obtainMessage(1, rec.data));
        } else if (ACTION_CONNECT.equals(action)) {
            if (rec.result != 1) {
                LoginError error = LoginState.instance().getLoginError();
                int code = (error == null ? LoginError.CONNECT_ERROR : error).ordinal();
                handler.sendMessage(handler.obtainMessage(2, 0, code));
            } else if (LocService.isRequestAble() && location.isLoginSuccess()) {
                // A kept broadcast counts only while that login still holds.
                onLoggedIn(action, data);
            }
        }
    }

    private void onLoggedIn(String action, BaseData data) {
        if (location.isStayLogin()) {
            // The main screen comes next and takes the login from here.
            DataInitLogic.getIns().saveDataForActivity(action, data);
            handler.sendEmptyMessage(0);
        } else if (location.isStayRecent()) {
            handler.sendEmptyMessage(34);
            // Posted, so that the screen's receivers registered meanwhile hear it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.sendBroadcast(new Intent("com.dfht.login.success")
                            .setPackage(activity.getPackageName()));
                }
            });
        }
    }

    /**
     * The text shown when the account is logged in on another terminal.
     */
    public String getOtherLoginDesc(LoginErrorResp errorResp) {
        return errorResp.getDesc();
    }

    /**
     * The AnyOffice gateway refused the account: shows the gateway's text.
     */
    public void handleSVNResp(final BaseResponseData response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSigleBtnDlg(response.getDesc(), null);
            }
        });
    }

    /**
     * The server asks for a newer app: shows the server's text.
     */
    public void handleForceUpdate(final LoginErrorResp errorResp) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSigleBtnDlg(errorResp.getDesc(), null);
            }
        });
    }

    public void showSigleBtnDlg(String msg, View.OnClickListener listener) {
        if (TextUtils.isEmpty(msg) || activity.isFinishing()) {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(activity, msg);
        dialog.setSingleButtonListener(listener);
        dialog.show();
    }

    /**
     * A message with one button of the given text; cancelable: whether back closes it.
     */
    public void showSingleBtnDailog(String msg, String btnText, View.OnClickListener listener, boolean cancelable) {
        if (TextUtils.isEmpty(msg) || activity.isFinishing()) {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(activity, msg, listener);
        TextView button = dialog.findViewById(com.braralio.dfht.customs.R.id.dialog_single_button);
        if (button != null && !TextUtils.isEmpty(btnText)) {
            button.setText(btnText);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public Dialog showDoubleBtnDlg(String msg, String rightText, View.OnClickListener rightListener,
                                   View.OnClickListener leftListener) {
        return showDoubleBtnDlg(msg, rightText, rightListener, leftListener, true);
    }

    public Dialog showDoubleBtnDlg(String msg, String rightText, View.OnClickListener rightListener,
                                   View.OnClickListener leftListener, boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog(activity, msg);
        if (!TextUtils.isEmpty(rightText)) {
            dialog.setRightText(rightText);
        }
        dialog.setRightButtonListener(rightListener);
        dialog.setLeftButtonListener(leftListener);
        dialog.setCancelable(cancelable);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
