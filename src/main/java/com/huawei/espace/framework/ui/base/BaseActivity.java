package com.huawei.espace.framework.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.os.LogoUnreadUtil;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.Services;
import com.huawei.espace.framework.common.ExitServices;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.widget.dialog.ConfirmDialog;
import com.huawei.espace.widget.dialog.NoticeBox;
import com.huawei.espace.widget.dialog.NoticeParams;
import com.huawei.os.ActivityStack;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoManager;

/**
 * Base of the app's screens. onCreate pushes the screen on ActivityStack and runs the hooks in
 * this order: setScreenOrientation, initializeData, initializeComposition (which sets the
 * content view), then wires the title bar's back area; onDestroy runs clearData and takes the
 * screen off the stack. Back (key or title bar) goes through onBack.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Told by the IM service whenever the connection to the server is made or lost.
     */
    private static final String ACTION_CONNECT = "com.huawei.espace.service.connecttoserver";

    /**
     * Whether the "connecting / not connected" hint is wanted while offline (set by the main
     * screen once it is up).
     */
    private static boolean needShowNetworkHint = false;

    /**
     * Whether a screen was created in this process; false in a process that Android started
     * again to restore a screen after killing the app.
     */
    private static boolean screenCreatedInProcess = false;

    /**
     * Set by a subclass when the user logged out on purpose, so its teardown skips the
     * unexpected-exit handling.
     */
    protected boolean isNormalExit = false;

    /**
     * Whether creating this screen makes sure the IM service runs (and calls
     * onEspaceServiceConnected once it is bound). Set before super.onCreate.
     */
    private boolean callServiceFlag = true;

    /**
     * Whether this screen belongs to the signed-in part of the app, whose launcher icon shows
     * the unread count once the app goes to the background. Set before super.onCreate.
     */
    private boolean appIconFlag = true;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private final BaseReceiver broadcastReceiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData data) {
            if (data instanceof LocalBroadcast.ReceiveData) {
                onBroadcastReceive((LocalBroadcast.ReceiveData) data);
            } else {
                Logger.debug("eSpaceApp", getClassName() + " ignores " + action);
            }
        }
    };

    private final BaseReceiver connectReceiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData data) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        onReconnect();
                    }
                }
            });
        }
    };

    /**
     * Whether onCreate ran the hooks, so onDestroy has something for clearData to release.
     */
    private boolean created;

    private TextView reconnectHint;

    private GestureDetector swipeDetector;

    /**
     * Reads the intent and prepares the screen's data; runs before initializeComposition.
     */
    public abstract void initializeData();

    /**
     * Sets the content view and finds the views.
     */
    public abstract void initializeComposition();

    /**
     * Releases what initializeData and initializeComposition took; runs in onDestroy.
     */
    public abstract void clearData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!handleLowMemory(savedInstanceState)) {
            return;
        }
        screenCreatedInProcess = true;
        ActivityStack.getIns().push(this);
        setScreenOrientation();
        if (isSupportStatusTheme()) {
            getWindow().setStatusBarColor(getResources().getColor(com.huawei.R.color.common_blue));
        }
        LocalBroadcast.getIns().registerBroadcast(connectReceiver, new String[] {ACTION_CONNECT});
        created = true;
        initializeData();
        initializeComposition();
        initBackView();
        if (supportSwipe()) {
            swipeDetector = new GestureDetector(this, new SwipeBackListener());
        }
        if (callServiceFlag) {
            SelfServiceInvoker.callAfterConnected(uiHandler, new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        onEspaceServiceConnected();
                    }
                }
            }, true);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcast.getIns().unRegisterBroadcast(connectReceiver, new String[] {ACTION_CONNECT});
        uiHandler.removeCallbacksAndMessages(null);
        if (created) {
            clearData();
        }
        ActivityStack.getIns().pop(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (appIconFlag && !isAppForeground(this)) {
            // The app went to the background from a signed-in screen: the launcher icon shows
            // the unread count.
            LogoUnreadUtil.updateUnRead(RecentConversationFunc.getIns().getAllUnreadCount());
        }
    }

    /**
     * Called when a screen is created again from a saved state. The default restarts the app
     * from its launcher when the process was killed meanwhile (no screen was created in this
     * process yet), since the session is gone; returns false then and the screen is not built.
     * Screens that rebuild themselves return true.
     */
    protected boolean handleLowMemory(Bundle savedInstanceState) {
        if (savedInstanceState == null || screenCreatedInProcess) {
            return true;
        }
        Logger.warn("eSpaceApp", getClassName() + " recreated after the process died, restart");
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);
        }
        finish();
        return false;
    }

    /**
     * Screens are portrait; a screen that turns overrides this.
     */
    protected void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Whether the status bar takes the title bar's colour.
     */
    public boolean isSupportStatusTheme() {
        return true;
    }

    /**
     * Whether a swipe to the right from the left edge goes back.
     */
    public boolean supportSwipe() {
        return true;
    }

    /**
     * Set before super.onCreate: false keeps this screen from starting the IM service.
     */
    public void setCallServiceFlag(boolean callService) {
        this.callServiceFlag = callService;
    }

    /**
     * Set before super.onCreate: false for the screens before sign-in.
     */
    public void setAppIconFlag(boolean appIcon) {
        this.appIconFlag = appIcon;
    }

    /**
     * Runs on the UI thread once the IM service is bound (only when the call-service flag is
     * set).
     */
    public void onEspaceServiceConnected() {
    }

    /**
     * The bound IM service, or null while it is not bound.
     */
    public ServiceProxy getService() {
        return Services.getService();
    }

    /**
     * Back from the key or the title bar: closes this screen.
     */
    protected void onBack() {
        ActivityStack.getIns().popup(this);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeDetector != null && swipeDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Closes this screen and takes it off the stack.
     */
    public void popupThisToStack() {
        ActivityStack.getIns().popup(this);
    }

    /**
     * Logs out (type 0) or exits the app (type 1), through the application's ExitService.
     */
    public void exitOrLogout(int type) {
        ExitServices.exitOrLogout(type);
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public boolean isFastClick() {
        return DeviceManager.isFastClick();
    }

    /**
     * The height of the system status bar in pixels, 0 when the system has none.
     */
    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Whether this app's process is the one in front of the user.
     */
    public boolean isAppForeground(Context context) {
        return DeviceUtil.isTopApp();
    }

    // ----- title bar -----

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = findViewById(com.braralio.dfht.customs.R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the title bar's back area (when the layout has one) go back through onBack.
     */
    public void initBackView() {
        View back = findViewById(com.braralio.dfht.customs.R.id.left_layout);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
    }

    /**
     * Shows the title bar's right text button with the text and listener.
     */
    public void setRightBtn(int textResId, View.OnClickListener listener) {
        TextView right = findViewById(com.huawei.R.id.right_btn);
        if (right != null) {
            right.setText(textResId);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }

    /**
     * Shows the title bar's right image button with the image and listener.
     */
    public void setRightImg(int drawableResId, View.OnClickListener listener) {
        ImageView right = findViewById(com.braralio.dfht.customs.R.id.right_img);
        if (right != null) {
            right.setImageResource(drawableResId);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }

    // ----- local broadcasts -----

    /**
     * Delivers the broadcasts of these actions to onBroadcastReceive (on the sender's thread).
     */
    public void registerBroadcast(String[] actions) {
        LocalBroadcast.getIns().registerBroadcast(broadcastReceiver, actions);
    }

    public void unRegisterBroadcast(String[] actions) {
        LocalBroadcast.getIns().unRegisterBroadcast(broadcastReceiver, actions);
    }

    /**
     * A broadcast of an action given to registerBroadcast, on the sender's thread.
     */
    public void onBroadcastReceive(LocalBroadcast.ReceiveData data) {
    }

    // ----- connection to the server -----

    public static boolean isNeedShowNetworkHint() {
        return needShowNetworkHint;
    }

    public static void setNeedShowNetworkHint(boolean need) {
        needShowNetworkHint = need;
    }

    /**
     * Puts a hint bar on top of the view group with this id that shows while the app is not
     * connected to the server; a tap on it signs in again.
     */
    public void initReconnect(int rootId) {
        View root = findViewById(rootId);
        if (!(root instanceof ViewGroup)) {
            Logger.warn("eSpaceApp", getClassName() + ": no view group for the reconnect hint");
            return;
        }
        reconnectHint = new TextView(this);
        reconnectHint.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(com.huawei.R.dimen.dp20) / 2;
        reconnectHint.setPadding(padding, padding, padding, padding);
        reconnectHint.setTextColor(getResources().getColor(com.huawei.R.color.white));
        reconnectHint.setBackgroundColor(getResources().getColor(com.huawei.R.color.netcolor));
        reconnectHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateReconnectHint(1);
                reLogin();
            }
        });
        ((ViewGroup) root).addView(reconnectHint, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateReconnectHint(isNeedShowNetworkHint() && DeviceManager.isNetActive() ? 1 : 2);
    }

    /**
     * Shows the reconnect hint: 1 connecting, 2 not connected (tap to sign in again), any other
     * value not connected without the tap. Hidden while connected.
     */
    public void updateReconnectHint(int reconnectHintMode) {
        if (reconnectHint == null) {
            return;
        }
        if (SelfDataHandler.getIns().getSelfData().isConnect()) {
            reconnectHint.setVisibility(View.GONE);
            return;
        }
        reconnectHint.setVisibility(View.VISIBLE);
        if (reconnectHintMode == 1) {
            reconnectHint.setText(com.huawei.R.string.reconnecting);
            reconnectHint.setEnabled(false);
        } else if (reconnectHintMode == 2) {
            reconnectHint.setText(com.huawei.R.string.offlinetip_click2relogin);
            reconnectHint.setEnabled(true);
        } else {
            reconnectHint.setText(com.huawei.R.string.offlinetip);
            reconnectHint.setEnabled(false);
        }
    }

    /**
     * Called on the UI thread whenever the connection to the server is made or lost.
     */
    public void onReconnect() {
        updateReconnectHint(2);
    }

    /**
     * The session ended but this screen stays: tells why and offers to sign in again.
     */
    public void showReconnectDialogActivity(int result, String errorDesc) {
        Logger.debug("eSpaceApp", getClassName() + " reconnect dialog, result " + result);
        if (isFinishing()) {
            return;
        }
        String msg = TextUtils.isEmpty(errorDesc)
                ? getString(com.huawei.R.string.offlinetip) : errorDesc;
        final ConfirmDialog dialog = new ConfirmDialog(this, msg);
        dialog.setRightText(getString(com.huawei.R.string.btn_relogin));
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateReconnectHint(1);
                reLogin();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        updateReconnectHint(2);
    }

    /**
     * Signs in again with the stored account, off the UI thread; the IM service answers with the
     * connect broadcast (onReconnect).
     */
    private void reLogin() {
        final ServiceProxy proxy = getService();
        if (proxy == null) {
            Logger.warn("eSpaceApp", "relogin: service not bound");
            updateReconnectHint(2);
            return;
        }
        final String account = CommonVariables.getIns().getUserAccount();
        final String password = CommonVariables.getIns().getPassword();
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                proxy.login(account, password);
            }
        });
    }

    /**
     * Asks the user, after signing in with an initial or expired password, to change it; the
     * user can tick "don't show again".
     */
    public void showFirstLoginChangePwdDialog() {
        if (isFinishing()) {
            return;
        }
        final boolean[] notAgain = {false};
        NoticeParams params = new NoticeParams(this, 22);
        params.setHeaderText(getString(com.huawei.R.string.change_password));
        params.setMessage(getString(com.huawei.media.R.string.first_login_change_pwd));
        params.setCommonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the box flips, so this is the state after the tap.
                notAgain[0] = !notAgain[0];
            }
        });
        final android.app.Dialog[] shown = new android.app.Dialog[1];
        params.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNotShowAgain(notAgain[0]);
                shown[0].dismiss();
            }
        });
        params.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNotShowAgain(notAgain[0]);
                shown[0].dismiss();
                // The customs password reset (security check, then new password).
                startActivity(new Intent().setClassName(BaseActivity.this,
                        "com.huawei.espace.extend.login.ui.ForgetPsdActivity"));
            }
        });
        shown[0] = NoticeBox.showDialog(params);
    }

    private static void saveNotShowAgain(boolean notShowAgain) {
        if (!notShowAgain) {
            return;
        }
        if (NetworkInfoManager.getIns().isUportalLogin()) {
            CommonVariables.getIns().setNotShowUportalChangePwdAgain(true);
        } else {
            CommonVariables.getIns().setNotShowChangePwdAgain(true);
        }
    }

    /**
     * A fling to the right that starts near the left edge goes back.
     */
    private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float edge = getResources().getDisplayMetrics().widthPixels / 10f;
            float dx = e2.getX() - e1.getX();
            float dy = Math.abs(e2.getY() - e1.getY());
            if (e1.getX() < edge && dx > edge * 2 && dx > dy * 2) {
                onBack();
                return true;
            }
            return false;
        }
    }
}
