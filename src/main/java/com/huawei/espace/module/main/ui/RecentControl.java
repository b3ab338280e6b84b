/*
 * Drives the recent-conversation tab: a RecentAdapter list bound to a RecentLogic, plus a network
 * status bar, a bonus advert strip and a floating-window permission reminder. onViewLoad finds the
 * views. onDataLoad creates the Handler, on the looper of the thread calling it, and then the
 * logic. The time-zone receiver lives from onViewCreated to onViewDestroyed. Other code reaches
 * the UI through messages to that Handler: 1005 refreshes the list and unread count, 1008 and 1009
 * redraw the network bar, 1012 hides the advert, 1013 updates multi-terminal notices and 1006
 * refreshes item state.
 */
package com.huawei.espace.module.main.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.library.async.LooperThread;
import com.huawei.common.res.LocService;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.module.main.adapter.RecentAdapter;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.main.logic.RecentLogic;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.BottomLineLayout;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.tab.SmoothScroll;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.StatsEvent;
import com.huawei.service.EspaceService;
import com.huawei.service.login.LoginState;
import com.huawei.utils.CalenderUtil;

/**
 * 最近联系人的显示控制对象。
 */
@SuppressLint("HandlerLeak")
public class RecentControl extends AbsControl implements RecentLogic.LogicCallback {
    /**
     * 定义回调时列表对应动作的回调接口。
     */
    public interface OnRecentListener {
        /**
         * 未读消息改变后通知。
         * @param count 未读消息个数
         */
        void onUnreadCountChange(int count);
    }

    private ViewGroup advertArea;
    private TextView advertHintTv;
    private ImageView advertHideIv;
    private RecentAdapter mAdapter;
    private RecentLogic mLogic;
    private ListView recentLv;
    private ImageView networkFailIv;
    private ViewGroup networkHintArea;
    private TextView networkHintTv;
    private Handler handler;
    private OnRecentListener onRecentListener;
    // 下次将要显示的未读消息的list中的position。将其始化为0，表示下次从第0个开始。
    private int currentLocation = 0;
    // 悬浮窗权限提示布局和文字
    private TextView tvFloatWindow = null;
    private BottomLineLayout bllFloatWindow = null;

    /**
     * Registered in onViewCreated and unregistered in onViewDestroyed; on a time-zone change it
     * asks mLogic to rebuild recent data.
     */
    private TimeZoneReceiver timeZoneReceiver = new TimeZoneReceiver();

    @Override
    void onViewLoad() {
        super.onViewLoad();
        initRecentList();
        initAdvertisingHint();
        initNetworkHint();
        if (!ControlUtil.isAppStoreVerify() && ControlUtil.openFloatWindowDialog()) {
            showFloatWindowRemind();
        }
    }

    @Override
    void onDataLoad() {
        super.onDataLoad();
        // The Handler must exist before applyLogic, which hands it to the logic so data changes
        // come back as messages; the list is then filled with whatever data the logic already
        // holds.
        initHandler();
        mLogic = applyLogic(handler);
        mLogic.setLogicCallback(this);
        mAdapter.setResource(mLogic.getData());
        mAdapter.notifyDataSetChanged();
        // When golf mail is unsupported or email is switched off, the public EMAIL conversation is
        // removed from the recent list.
        if (!ContactLogic.getIns().getAbility().isSupportGolfMail()
                || !CommonVariables.getIns().isOpenEmail()) {
        	RecentConversationFunc.getIns().delRecentOfPublic("EMAIL");
        }
    }

    /**
     * Reuses a logic instance that DataInitLogic prepared earlier, rebinding it to this Handler;
     * otherwise builds a new one running on its own LooperThread named RecentLogic.
     */
    private RecentLogic applyLogic(Handler handler) {
        RecentLogic logic = DataInitLogic.getIns().getAndDeleteLogic();
        if (logic == null) {
            LooperThread looperThread = new LooperThread("RecentLogic");
            logic = new RecentLogic(handler, looperThread.getLooper());
        } else {
            logic.registerHandler(handler);
        }

        return logic;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_recent;
    }

    @Override
    void onViewCreated() {
        super.onViewCreated();
        registerTimeZoneListener();
        // Draws the network bar at once from the current state rather than waiting for a 1008
        // message.
        showNetworkHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts 1008 to redraw the network bar; nothing is posted while invisible or
        // before onDataLoad has created the Handler.
        showReconnectHint();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unregisterTimeZoneListener();
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.debug("Hw_Fluent","level#"+level);
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLogic is still null if onDataLoad never ran, hence the check.
        if (mLogic != null) {
            mLogic.clear();
        }
    }

    private void initRecentList() {
        recentLv = mView.findViewById(R.id.conversation_list);
        setEmptyView();
        mAdapter = new RecentAdapter(getActivity());
        recentLv.setAdapter(mAdapter);
        mAdapter.setListView(recentLv);
    }

    private void setEmptyView() {
    	// Attaches the no-history picture and tip as the list's empty view; the constructed object
    	// is not kept.
    	new SetEmptyView(recentLv, R.drawable.bg_no_chat_history, com.huawei.R.string.no_chat_msg_tip);
    }
    
    private void showAdvertArea() {
        // Shows the strip only when bonus display is on and it was not dismissed on the same
        // calendar day; a dismissal stores the current time, so a later call that day returns
        // here. The view and visibility checks make repeated calls harmless.
        if (!ContactLogic.getIns().getMyOtherInfo().isMyBonusDisplay() ||
                CalenderUtil.sameDay(SelfDataHandler.getIns().getSelfData().
                        getLastShowMyBonusTime(), System.currentTimeMillis())) {
            return;
        }
        if (advertArea == null || advertHintTv == null || advertHideIv == null) {
            return;
        }
        if (View.VISIBLE == advertArea.getVisibility()) {
            return;
        }
        advertArea.setVisibility(View.VISIBLE);
        advertHintTv.setText(Html.fromHtml("<u>" + getAdvertHint() + "</u>"));
        advertArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String myBonusURL = ContactLogic.getIns().getMyOtherInfo().getMyBonusURL();
                AndroidSystemUtil.startBrowserWithAnyOffice(context, myBonusURL, false);
                String className = context.getClass().getSimpleName();
                EventReporter.getIns().report(StatsEvent.CLICK_S_MYBONUS,className);
                // Opening the link also fires the hide icon, so the dismissal time is stored and
                // the strip stays hidden for the rest of the day.
                advertHideIv.performClick();
            }
        });
        advertHideIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelfDataHandler.getIns().getSelfData().
                        setLastShowMyBonusTime(System.currentTimeMillis());
                // Hiding goes through message 1012, so it is skipped while invisible or before the
                // Handler exists.
                hideAdvertisingHint();
            }
        });
    }

    private String getAdvertHint () {
        // Picks the Chinese text when the device language is ZH and the English text for every
        // other language.
        return "ZH".equals(DeviceManager.getLocalLanguage()) ?
                ContactLogic.getIns().getMyOtherInfo().getMyBonusChineseDis() :
                ContactLogic.getIns().getMyOtherInfo().getMyBonusEnglishDis();
    }

    private void hideAdvertArea() {
        if (advertArea == null) {
            return;
        }
        if (View.VISIBLE != advertArea.getVisibility()) {
            return;
        }
        advertArea.setVisibility(View.GONE);
    }

    private void initAdvertisingHint() {
        advertArea = mView.findViewById(R.id.advert_area);
        advertHideIv = mView.findViewById(R.id.advert_hide_iv);
        advertHintTv = mView.findViewById(R.id.advert_hint_tv);
        hideAdvertArea();
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1005:
                        // arg1 carries the unread count; a negative value means there is no count
                        // to report, so the listener is skipped.
                        mAdapter.setResource(mLogic.getData());
                        mAdapter.notifyDataSetChanged();
                        int count = msg.arg1;
                        if (onRecentListener != null && count >= 0) {
                            onRecentListener.onUnreadCountChange(msg.arg1);
                        }
                        break;
                    case 1008:
                        showNetworkHint();
                        break;
                    case 1009:
                        // arg1 holds the readiness code passed to updateReconnectHint.
                        updateNetworkHint(msg.arg1);
                        break;
                    case 1012:
                        if (advertArea != null) {
                            hideAdvertArea();
                        }
                        break;
                    case 1013:
                        MultiTerminalReceiver.updateMultiTerminalNotify();
                        break;
                    case 1006:
                        // Item state is refreshed only while this tab is both visible and shown.
                        if (isVisible() && isShownCb()) {
                            mAdapter.notifyState();
                        }
                        break;
                }
            }
        };
    }

    //使用封装的方法，便于子线程使用
    public void updateReconnectHint(int isNetReady) {
        // Drops the update while invisible or before onDataLoad; otherwise the work is moved onto
        // the Handler's thread as message 1009.
        if (!isVisible() || handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 1009;
        msg.arg1 = isNetReady;
        handler.sendMessage(msg);
    }

    public void hideAdvertisingHint() {
        if (!isVisible() || handler == null) {
            return;
        }
        handler.sendEmptyMessage(1012);
    }

    public void showReconnectHint() {
        if (!isVisible() || handler == null) {
            return;
        }
        handler.sendEmptyMessage(1008);
    }

    private void unregisterTimeZoneListener() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is only logged so teardown continues.
            context.unregisterReceiver(timeZoneReceiver);
        } catch (IllegalArgumentException e) {
            Logger.debug("eSpaceApp", "receiver not registered");
        }
    }

    private void registerTimeZoneListener() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        // The broadcastPermission argument limits senders to apps holding that permission.
        context.registerReceiver(timeZoneReceiver, intentFilter, "com.huawei.permission", null);
    }

    private class TimeZoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                Logger.debug("eSpaceApp", "TimeZone Changed");
                mLogic.onRecentDataChange();
            }
        }
    }

    @Override
    public void onNotifyBySwitch() {
        // Switching to this tab redraws the list if it exists and reports a sessions click event.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        reportAction(StatsEvent.CLICK_SESSIONS);
    }

    public void setOnRecentListener(OnRecentListener listener) {
        onRecentListener = listener;
    }

    /**
     * 最近联系人平滑滚动到下一条未读消息。
     */
    public void smoothToUnreadMsg() {
        // count is the last adapter index and last is the last visible row. With 10 items and rows
        // 0 to 9 on screen, 9 <= 9, so the search restarts from -1. With 30 items showing rows 12
        // to 20, it starts at row 12, unless onMessageIncoming reset currentLocation to -1, in
        // which case it starts from the top.
        int count = mAdapter.getCount() - 1;
        int last = recentLv.getLastVisiblePosition();
        if (count <= last) {
            // 如果所有的内容都显示完了，那么直接从头开始显示
            currentLocation = mAdapter.nextUnreadLocation(-1);
        } else {
            // 如果current != -1, 从可见元素的头部开始查找；否则从头开始查找
            currentLocation = (-1 != currentLocation) ?
                recentLv.getFirstVisiblePosition() : -1;
            currentLocation = mAdapter.nextUnreadLocation(currentLocation);
        }
        // The scroll is posted to the list's message queue rather than run inline.
        recentLv.post(new SmoothScroll(recentLv, currentLocation));
    }

    @Override
    public void onMessageIncoming() {
        // A new incoming message resets the remembered position, so the next jump searches from
        // the top.
        currentLocation = -1;
    }

    /**
     * Runs on a pool thread and does nothing if the service is not running.
     */
    private static class LoginAgain implements Runnable {
        @Override
        public void run() {
            EspaceService service = EspaceService.getService();
            if (service != null) {
              service.reLogin();
            }
        }
    }

    private void initNetworkHint() {
        networkFailIv = mView.findViewById(R.id.save_img);
        networkHintTv = mView.findViewById(R.id.networkStatusTv);
        networkHintArea = mView.findViewById(R.id.networkStatusBLL);
        networkHintArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is disabled while reconnecting so repeated taps do not queue more
                // relogins; updateNetworkHint(CharSequence) re-enables it.
                networkHintArea.setEnabled(false);
                networkHintArea.setClickable(false);
                networkFailIv.setVisibility(View.GONE);
                networkHintTv.setText(com.huawei.R.string.reconnecting);
                ThreadManager.getInstance().addToFixedThreadPool(new LoginAgain());
            }
        });
    }

    private void showNetworkHint() {
        // Connected wins. Login from another device shows the relogin bar with the fail icon. If a
        // hint is due, the bar shows reconnecting when the network is active or the error text
        // when not. Every other case falls back to the relogin bar.
        if (onConnectedHint()) {
            return;
        }
        if (LoginState.instance().isLoginByOtherMobile()) {
            onDisconnectedHint();
        }
        else if (BaseActivity.isNeedShowNetworkHint()) {
            if (DeviceManager.isNetActive()) {
                onConnectingHint();
            }
            else {
                onConnectErrorHint();
            }
        }
        else {        
            onDisconnectedHint();
        }
    }

    private void updateNetworkHint(int isNetReady) {
        // Readiness codes: 1 shows reconnecting, and 2 shows the error text unless the account is
        // logged in on another device. Any other value shows the relogin bar.
        if (onConnectedHint()) {
            return;
        }
        switch (isNetReady) {
            case 1:
                onConnectingHint();
                break;
            case 2:
                if (LoginState.instance().isLoginByOtherMobile()) {
                    onDisconnectedHint();
                } else {
                    onConnectErrorHint();
                }
                break;
            default:
                onDisconnectedHint();
                break;
        }
    }

    private boolean onConnectedHint() {
        // Connection is judged by LocService.isRequestAble(); when true the bar and fail icon are
        // hidden and the advert strip may appear.
        boolean isConnected = LocService.isRequestAble();
        if (isConnected) {
            networkFailIv.setVisibility(View.GONE);
            networkHintArea.setVisibility(View.GONE);
            showAdvertArea();
            MultiTerminalReceiver.updateMultiTerminalNotify();
        }
        return isConnected;
    }

    private void onConnectingHint() {
        onDisconnected();
        networkFailIv.setVisibility(View.GONE);
        updateNetworkHint(getHint(com.huawei.R.string.reconnecting));
    }

    private void onConnectErrorHint() {
        onDisconnected();
        // Closes any cached dialog before showing the error; without a network connection the text
        // is the no-network tip instead of the relogin link.
        DialogCache.getIns().close();
        networkFailIv.setVisibility(View.GONE);
        CharSequence hint = getNetworkHint();
        if (!DeviceManager.isNetConnected()) {
            hint = getHint(com.huawei.R.string.offinetip_nonetwork);
        }
        updateNetworkHint(hint);
    }

    private void onDisconnectedHint() {
        onDisconnected();
        updateNetworkHint(getNetworkHint());
        networkFailIv.setVisibility(View.VISIBLE);
    }

    private SpannableString getNetworkHint() {
        String subString = getHint(com.huawei.R.string.recentChat_relogin_subString);
        String hint = getHint(com.huawei.R.string.offlinetip_click2relogin);
        SpannableString hintSpannableString;
        // Colors the relogin part blue. If the hint contains the sub-string, coloring runs from
        // its first occurrence to the end. Otherwise the LoginAgain text is appended and only it
        // is colored: a hint of length 10 and reload of length 4 give a span from 10 to 14.
        if (hint.contains(subString)) {
            hintSpannableString = new SpannableString(hint);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                    Color.BLUE);
            hintSpannableString
                    .setSpan(redSpan, hint.indexOf(subString),
                            hint.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String reload = getHint(com.huawei.R.string.LoginAgain);
            hintSpannableString = new SpannableString(hint + reload);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                    Color.BLUE);
            hintSpannableString.setSpan(redSpan, hint.length(),
                    hint.length() + reload.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return hintSpannableString;
    }

    private void onDisconnected() {
        // Every non-connected state passes through here: bar shown, advert hidden, multi-terminal
        // notice updated with false.
        networkHintArea.setVisibility(View.VISIBLE);
        hideAdvertArea();
        MultiTerminalReceiver.updateMultiTerminalNotify(false);
    }

    /**
     * Also re-enables the bar that the click listener disabled during a relogin.
     */
    private void updateNetworkHint(CharSequence hint) {
        networkHintTv.setText(hint);
        networkHintArea.setEnabled(true);
        networkHintArea.setClickable(true);
    }

    private void showFloatWindowRemind() {
        if (bllFloatWindow == null) {
            // The views and the styled text are built only on the first call; later calls just
            // recheck visibility.
            bllFloatWindow = mView.findViewById(R.id.floatWindowRemindBLL);
        }
        if (tvFloatWindow == null) {
            tvFloatWindow = mView.findViewById(R.id.tv_floatWindowRemind_recent);
            String tip = "悬浮窗权限受限，影响音频/视频通话的使用，请前往授权。";
            SpannableString text = new SpannableString(tip);
            // The last six characters of the tip become the blue clickable link, and the rest is
            // black.
            int index = text.length() - 6;
            text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(getResources().getColor(com.huawei.R.color.common_blue)), index, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tvFloatWindow.setMovementMethod(LinkMovementMethod.getInstance());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The overlay-permission settings screen exists from Android M on; on older
                    // versions the tap does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Removes the underline that ClickableSpan draws by default.
                    ds.setUnderlineText(false);
                }
            }, index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFloatWindow.setText(text);
        }
        // The reminder is shown only on M and later when overlay drawing is not granted; below M
        // it is always hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                bllFloatWindow.setVisibility(View.VISIBLE);
            } else {
                bllFloatWindow.setVisibility(View.GONE);
            }
        } else {
            bllFloatWindow.setVisibility(View.GONE);
        }
    }

}
