package com.huawei.espace.widget.circle;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.concurrent.ThreadManager;
import com.huawei.espace.framework.Services;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.service.ServiceProxy;

/**
 * Friend requests of a screen: sends them to the IM server through the service and tells the
 * user the outcome (on the screen's handler) while registered.
 */
public class CircleInviteOpt {

    private static final String ACTION_ADD_FRIEND = "com.huawei.espace.service.addfriend";

    private final Activity activity;

    private final Handler handler;

    private final BaseReceiver receiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData data) {
            LocalBroadcast.ReceiveData rec = (LocalBroadcast.ReceiveData) data;
            final String msg;
            if (rec.check()) {
                msg = activity.getString(R.string.add_friend_success);
            } else if (rec.data != null && !TextUtils.isEmpty(rec.data.getDesc())) {
                msg = rec.data.getDesc();
            } else {
                msg = activity.getString(R.string.InviteFail);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showToast(activity, msg);
                }
            });
        }
    };

    public CircleInviteOpt(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void registerBroadcast() {
        LocalBroadcast.getIns().registerBroadcast(receiver, new String[] {ACTION_ADD_FRIEND});
    }

    public void unRegister() {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, new String[] {ACTION_ADD_FRIEND});
    }

    /**
     * Asks the IM server to add the account as a friend, off the UI thread; the answer comes as the
     * add-friend broadcast.
     */
    public void addFriendOnly(final String account) {
        final ServiceProxy service = Services.getService();
        if (service == null) {
            DialogUtil.showToast(activity, activity.getString(com.huawei.R.string.offlinetip));
            return;
        }
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                service.addFriend(account);
            }
        });
    }
}
