package com.huawei.espace.module.main.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.framework.Services;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.module.main.data.RecentItem;
import com.huawei.espace.module.main.data.TalkingRecent;
import com.huawei.service.ServiceProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The recent list of the main screen: the user's recent conversations, fetched from the IM server
 * once the app is logged in (and again at each new login), with the call going on, if any, on top
 * (TalkingC). Work runs on the looper given; each change of the list is sent to the handler as
 * message 1005 with arg1 the unread count.
 */
public class RecentLogic implements TalkingC.OnTalkingListener {

    /**
     * What the list tells its screen.
     */
    public interface LogicCallback {
        /**
         * New unread messages came in.
         */
        void onMessageIncoming();
    }

    private static final String[] ACTIONS = {"com.huawei.espace.service.connecttoserver"};

    private volatile Handler handler;

    private final Handler workHandler;

    private volatile LogicCallback logicCallback;

    private volatile List<RecentItem> data = new ArrayList<RecentItem>();

    private final TalkingC talkingC = new TalkingC(this);

    private int lastUnread;

    private final BaseReceiver receiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData baseData) {
            if (baseData instanceof LocalBroadcast.ReceiveData
                    && ((LocalBroadcast.ReceiveData) baseData).result == 1) {
                fetch();
            }
        }
    };

    public RecentLogic(Handler handler, Looper looper) {
        this.handler = handler;
        workHandler = new Handler(looper);
        LocalBroadcast.getIns().registerBroadcast(receiver, ACTIONS);
        talkingC.registerBroadcast();
        if (SelfDataHandler.getIns().getSelfData().isConnect()) {
            fetch();
        } else {
            onRecentDataChange();
        }
    }

    public void registerHandler(Handler handler) {
        this.handler = handler;
        onRecentDataChange();
    }

    public void setLogicCallback(LogicCallback callback) {
        logicCallback = callback;
    }

    /**
     * The list as last built, top entries first, then the newest.
     */
    public List<RecentItem> getData() {
        return data;
    }

    /**
     * Builds the list again from what is held (e.g. the time zone changed, so the times shown do).
     */
    public void onRecentDataChange() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                build();
            }
        });
    }

    /**
     * Stops following the server and the calls, and ends the work thread.
     */
    public void clear() {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, ACTIONS);
        talkingC.unRegisterBroadcast();
        workHandler.getLooper().quitSafely();
    }

    private void fetch() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                ServiceProxy service = Services.getService();
                if (service != null) {
                    service.loadRecentConversations();
                }
                build();
            }
        });
    }

    private void build() {
        List<RecentItem> list = RecentConversationFunc.getIns().getRecentList();
        TalkingRecent talking = talkingC.getTalking();
        if (talking != null) {
            list.add(talking);
        }
        Collections.sort(list, new Comparator<RecentItem>() {
            @Override
            public int compare(RecentItem a, RecentItem b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getLastChangeTime(), a.getLastChangeTime());
            }
        });
        data = list;
        int unread = RecentConversationFunc.getIns().getAllUnreadCount();
        LogicCallback callback = logicCallback;
        if (unread > lastUnread && callback != null) {
            callback.onMessageIncoming();
        }
        lastUnread = unread;
        Handler target = handler;
        if (target != null) {
            Message msg = target.obtainMessage(1005);
            msg.arg1 = unread;
            target.sendMessage(msg);
        }
    }

    @Override
    public void onAdd(TalkingRecent talking) {
        onRecentDataChange();
    }

    @Override
    public void onDelete(TalkingRecent talking) {
        onRecentDataChange();
    }

    @Override
    public void onNotify(TalkingRecent talking) {
        onRecentDataChange();
    }
}
